/*
 * Stand-in for the chemical structure library's integer molecule property.
 */
package beldetia.struc.prop;

import beldetia.struc.MProp;

public class MIntegerProp extends MProp {

    public MIntegerProp(int value) {
        super(value);
    }

    public int intValue() {
        return (Integer) value;
    }

    @Override
    public String getPropType() {
        return "integer";
    }
}
