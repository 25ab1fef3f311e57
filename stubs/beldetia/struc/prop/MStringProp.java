/*
 * Stand-in for the chemical structure library's string molecule property.
 */
package beldetia.struc.prop;

import beldetia.struc.MProp;

public class MStringProp extends MProp {

    public MStringProp(String value) {
        super(value);
    }

    public String stringValue() {
        return (String) value;
    }

    @Override
    public String getPropType() {
        return "string";
    }
}
