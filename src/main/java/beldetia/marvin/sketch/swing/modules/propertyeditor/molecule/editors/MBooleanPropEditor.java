/*
 * Edits a boolean molecule property with a check box, converting through Boolean values.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.editors;

import beldetia.struc.MProp;
import beldetia.struc.prop.MBooleanProp;

import javax.swing.JCheckBox;

public class MBooleanPropEditor extends AbstractMPropEditor {
    private static final long serialVersionUID = 4884263557265424997L;

    public MBooleanPropEditor() {
        super(new JCheckBox());
    }

    protected Object getJavaObject(MProp prop) {
        // The MBooleanProp's primitive value is autoboxed for the check box.
        return ((MBooleanProp)prop).booleanValue();
    }

    protected MProp fromJavaObject(Object object) {
        return new MBooleanProp((Boolean)object);
    }

    protected boolean isEditableProperty() {
        return true;
    }

    public boolean isValid(Object object) {
        try {
            // Only the cast is tested. A null value passes, because casting null succeeds.
            Boolean b = (Boolean)object;
        } catch (ClassCastException e) {
            return false;
        }

        return true;
    }
}
