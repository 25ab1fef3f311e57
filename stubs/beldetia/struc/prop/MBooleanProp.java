/*
 * Stand-in for the chemical structure library's boolean molecule property.
 */
package beldetia.struc.prop;

import beldetia.struc.MProp;

public class MBooleanProp extends MProp {

    public MBooleanProp(boolean value) {
        super(value);
    }

    public boolean booleanValue() {
        return (Boolean) value;
    }

    @Override
    public String getPropType() {
        return "boolean";
    }
}
