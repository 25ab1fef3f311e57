/*
 * Edits a double molecule property as text, parsing it with Double.parseDouble on commit.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.editors;

import beldetia.struc.MProp;
import beldetia.struc.prop.MDoubleProp;

import javax.swing.JTextField;

public class MDoublePropEditor extends AbstractMPropEditor {
    private static final long serialVersionUID = -2147533250663601158L;

    public MDoublePropEditor() {
        super(new JTextField());
    }

    protected Object getJavaObject(MProp prop) {
        // The text field shows the double's string form, for example 1.5.
        return ((MDoubleProp)prop).doubleValue();
    }

    protected MProp fromJavaObject(Object object) {
        // Uses the same parse as isValid, so text that passed the check converts without error.
        return new MDoubleProp(Double.parseDouble(object.toString()));
    }

    protected boolean isEditableProperty() {
        return true;
    }

    public boolean isValid(Object object) {
        try {
            // For example, "1.5", " 2 " (whitespace is trimmed) and "1e3" pass, while "abc" fails
            // and keeps the editor open.
            Double.parseDouble(object.toString());
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }
}
