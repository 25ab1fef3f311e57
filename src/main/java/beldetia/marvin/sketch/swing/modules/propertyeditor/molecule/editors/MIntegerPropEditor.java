/*
 * Edits an integer molecule property as text, parsing it with Integer.parseInt on commit.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.editors;

import beldetia.struc.MProp;
import beldetia.struc.prop.MIntegerProp;

import javax.swing.JTextField;

public class MIntegerPropEditor extends AbstractMPropEditor {
    private static final long serialVersionUID = -1001399298183845699L;

    public MIntegerPropEditor() {
        super(new JTextField());
    }

    protected Object getJavaObject(MProp prop) {
        return ((MIntegerProp)prop).intValue();
    }

    protected MProp fromJavaObject(Object object) {
        // Runs after isValid has accepted the same text.
        return new MIntegerProp(Integer.parseInt(object.toString()));
    }

    protected boolean isEditableProperty() {
        return true;
    }

    public boolean isValid(Object object) {
        try {
            // For example, "12" passes, while "1.5", " 12" and "2147483648" (past
            // Integer.MAX_VALUE) fail and keep the editor open.
            Integer.parseInt(object.toString());
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
