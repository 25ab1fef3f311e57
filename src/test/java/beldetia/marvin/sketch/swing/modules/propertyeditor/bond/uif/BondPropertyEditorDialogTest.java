/*
 * These tests check the bond dialog: the title names the bond's index, Ok writes back and sets
 * needHistorize, and rows stay sorted as opened. New keys go into the last row and get numeric
 * suffixes when they repeat. Renaming to a taken key also gets a suffix, and emptying a key drops
 * its row.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.bond.uif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import beldetia.marvin.sketch.swing.modules.DialogDriver;
import beldetia.struc.MolBond;
import beldetia.struc.Molecule;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class BondPropertyEditorDialogTest {

    private final DialogDriver driver = new DialogDriver();

    private final Molecule molecule = new Molecule();

    private final MolBond bond = new MolBond();

    @After
    public void close() {
        driver.frame.dispose();
    }

    /**
     * A filler bond is added first, so the edited bond is the second bond, and its title is
     * expected to read "#1"; each test calls open once.
     */
    private BondPropertyEditorDialog open() throws Exception {
        molecule.add(new MolBond());
        molecule.add(bond);
        BondPropertyEditorDialog dialog = new BondPropertyEditorDialog(driver.panel, bond);
        driver.open(dialog);
        return dialog;
    }

    @Test
    public void editsTheBondsPropertiesUnderItsIndex() throws Exception {
        bond.putProperty("stereo", "wedge");
        BondPropertyEditorDialog dialog = open();
        assertEquals("Edit properties of bond #1", driver.dialog().getTitle());

        driver.type(0, 1, "hash");
        driver.press("Ok");

        assertEquals("hash", bond.getProperty("stereo"));
        assertEquals(1, bond.propertyCount());
        assertTrue(dialog.needHistorize());
    }

    @Test
    public void rowsAreSortedNewKeysGoInTheLastRowAndStayUnique() throws Exception {
        bond.putProperty("b", "2");
        bond.putProperty("a", "1");
        open();
        assertEquals(Arrays.asList("a", "b", null), driver.keys());

        driver.add("c", "3");
        driver.add("a", "4");
        driver.add("a", "5");
        // Added rows stay in entry order after the sorted ones rather than being re-sorted; the
        // repeated "a" becomes a2 and then a3.
        assertEquals(Arrays.asList("a", "b", "c", "a2", "a3", null), driver.keys());
        driver.type(driver.row("a2"), 0, "b");
        // Renaming a2 to the existing key b makes b2 in the same row, 3.
        assertEquals("b2", driver.table().getValueAt(3, 0));

        driver.type(driver.row("b"), 0, "");
        assertEquals(Arrays.asList("a", "c", "b2", "a3", null), driver.keys());
        // The empty new-key row, now index 4, has no value editor, so a value can only follow a
        // key.
        assertNull(driver.table().getCellEditor(4, 1));

        driver.press("Ok");
        // Four keys remain (a, c, b2 and a3), and each value followed its row through the renames.
        assertEquals(4, bond.propertyCount());
        assertEquals("4", bond.getProperty("b2"));
        assertEquals("5", bond.getProperty("a3"));
    }
}
