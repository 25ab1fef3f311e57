/*
 * Stand-in for the chemical structure library's bond: its own properties and the structure that
 * holds it.
 */
package beldetia.struc;

public class MolBond extends PropertyHolder {

    Molecule parent;

    public Molecule getParent() {
        return parent;
    }
}
