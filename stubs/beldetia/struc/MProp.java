/*
 * Stand-in for the chemical structure library's typed molecule property: a value and the name of
 * its type. Its text is its plain value.
 */
package beldetia.struc;

public abstract class MProp {

    protected final Object value;

    protected MProp(Object value) {
        this.value = value;
    }

    public abstract String getPropType();

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
