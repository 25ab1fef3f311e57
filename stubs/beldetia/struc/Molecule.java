/*
 * Stand-in for the chemical structure library's molecule: its bonds, in order, and its typed
 * properties.
 */
package beldetia.struc;

import java.util.ArrayList;
import java.util.List;

public class Molecule {

    private final List<MolBond> bonds = new ArrayList<>();

    private final MPropertyContainer properties = new MPropertyContainer();

    public void add(MolBond bond) {
        bond.parent = this;
        bonds.add(bond);
    }

    public int indexOf(MolBond bond) {
        return bonds.indexOf(bond);
    }

    public MPropertyContainer properties() {
        return properties;
    }
}
