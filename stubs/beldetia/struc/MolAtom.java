/*
 * Stand-in for the chemical structure library's atom: a symbol (an element or a homology group
 * such as "Alkyl"), an atom map number (0 means none) and its own properties.
 */
package beldetia.struc;

public class MolAtom extends PropertyHolder {

    private final String symbol;

    private final int atomMap;

    public MolAtom(String symbol, int atomMap) {
        this.symbol = symbol;
        this.atomMap = atomMap;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getAtomMap() {
        return atomMap;
    }
}
