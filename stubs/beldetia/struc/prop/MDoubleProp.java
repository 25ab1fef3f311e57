/*
 * Stand-in for the chemical structure library's double molecule property.
 */
package beldetia.struc.prop;

import beldetia.struc.MProp;

public class MDoubleProp extends MProp {

    public MDoubleProp(double value) {
        super(value);
    }

    public MDoubleProp(String value) {
        this(Double.parseDouble(value));
    }

    public double doubleValue() {
        return (Double) value;
    }

    @Override
    public String getPropType() {
        return "double";
    }
}
