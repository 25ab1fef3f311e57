/*
 * Edits a string molecule property in a text field, reading a null property or null text as the
 * empty string.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.editors;

import beldetia.struc.MProp;
import beldetia.struc.prop.MStringProp;

import javax.swing.JTextField;

public class  MStringPropEditor extends AbstractMPropEditor {
    private static final long serialVersionUID = -2246051304235421534L;

    public MStringPropEditor() {
        super(new JTextField());
    }

    protected Object getJavaObject(MProp prop) {
        // A missing property shows as an empty field.
        return prop != null ? ((MStringProp)prop).stringValue() : "";
    }

    protected MProp fromJavaObject(Object object) {
        // isValid is not overridden here, so any text is accepted, including empty text.
        return new MStringProp(object != null ? object.toString() : "");
    }

    protected boolean isEditableProperty() {
        return true;
    }
}
