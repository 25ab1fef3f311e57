/*
 * These tests check the reserved homology rows both in the older module and in the newer atom
 * dialog, which open opens for module true or false. The reserved names follow the atom's symbol:
 * Alkyl, Alkenyl and Alkynyl get BRANCHING, SIZE, DTCOUNT and TEXTNOTES; the ring groups get
 * RINGTYPE, SATURATION, DTCOUNT and TEXTNOTES; any other symbol gets none. The tests also cover
 * the bold, tooltipped names and the labels shown for codes. They check that a DTCOUNT or
 * TEXTNOTES value that does not match its format turns pink and disables Ok. Finally, they check
 * that combo and check box editors store codes.
 */
package beldetia.marvin.sketch.swing.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import beldetia.struc.MolAtom;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Test;

/** The reserved homology properties of an atom, in the module and in the newer atom dialog. */
public class HomologyPropertiesTest {

    private final DialogDriver driver = new DialogDriver();

    @After
    public void close() {
        driver.frame.dispose();
    }

    /**
     * Each open adds another window owned by the frame, and driver.dialog() always takes the last
     * one, so reopening within a test works on the newest dialog.
     */
    private void open(boolean module, MolAtom atom) throws Exception {
        if (module) {
            driver.openModule(atom, null);
        } else {
            driver.open(new beldetia.marvin.sketch.swing.modules.propertyeditor.atom.uif.AtomPropertyEditorDialog(driver.panel, atom));
        }
    }

    @Test
    public void reservedRowsOnlyForTheNamesThatApplyBoldWithHelpAndTheirKeysNotEdited() throws Exception {
        for (boolean module : new boolean[] {true, false}) {
            MolAtom chain = new MolAtom("Alkyl", 0);
            chain.putProperty("SIZE", "MID");
            chain.putProperty("comment", "x");
            open(module, chain);
            // The applicable reserved names appear as rows even when the atom lacks them, sorted
            // with the other keys; the upper-case names sort before "comment".
            assertEquals(Arrays.asList("BRANCHING", "DTCOUNT", "SIZE", "TEXTNOTES", "comment", null), driver.keys());
            JLabel name = driver.rendered(0, 0);
            assertEquals("<html><b>Branching</b></html>", name.getText());
            assertTrue(name.getToolTipText().contains("straight"));
            assertEquals("comment", driver.rendered(4, 0).getText());
            assertEquals("Middle (C7-10)", driver.rendered(2, 1).getText());
            // Starting an edit on a reserved row's key cell edits its value cell instead, so the
            // table reports column 1 as the one being edited.
            driver.edit(2, 0);
            assertEquals(2, driver.table().getEditingRow());
            assertEquals(1, driver.table().getEditingColumn());

            open(module, new MolAtom("Heteroaryl", 0));
            assertEquals(Arrays.asList("DTCOUNT", "RINGTYPE", "SATURATION", "TEXTNOTES", null), driver.keys());

            open(module, new MolAtom("N", 0));
            // For a symbol with no homology group, such as N, only the empty new-key row is left.
            assertEquals(Arrays.asList((Object) null), driver.keys());
        }
    }

    @Test
    public void anInvalidCountOrTextNoteShowsPinkAndDisablesOk() throws Exception {
        for (boolean module : new boolean[] {true, false}) {
            MolAtom atom = new MolAtom("Alkyl", 0);
            open(module, atom);
            int count = driver.row("DTCOUNT");
            int notes = driver.row("TEXTNOTES");
            // A lone "D" fails because a D must be followed by a number or a range; "D1-4T3" is a
            // D range of 1-4 plus a T count of 3.
            driver.type(count, 1, "D");
            assertFalse(driver.button("Ok").isEnabled());
            assertEquals(Color.PINK, driver.rendered(count, 1).getBackground());
            driver.type(count, 1, "D1-4T3");
            assertTrue(driver.button("Ok").isEnabled());
            // A trailing comma leaves an empty entry, which does not match; the full string has an
            // element range (N1-3), NR4, E1-2 and a double attachment (>>C).
            driver.type(notes, 1, "N1-3,");
            assertFalse(driver.button("Ok").isEnabled());
            driver.type(notes, 1, "N1-3,NR4,E1-2,>>C");
            assertTrue(driver.button("Ok").isEnabled());

            driver.press("Ok");
            assertEquals("D1-4T3", atom.getProperty("DTCOUNT"));
            assertEquals("N1-3,NR4,E1-2,>>C", atom.getProperty("TEXTNOTES"));
            // BRANCHING was never set, yet Ok stores its key with a null value.
            assertTrue(atom.containsPropertyKey("BRANCHING"));
            assertNull(atom.getProperty("BRANCHING"));
        }
    }

    @Test
    public void comboBoxesMapTheirLabelsToCodes() throws Exception {
        MolAtom chain = new MolAtom("Alkenyl", 0);
        chain.putProperty("BRANCHING", "STR");
        open(false, chain);
        int branching = driver.row("BRANCHING");
        // A combo row's renderer is itself a JComboBox, which shows the label "Straight" for the
        // stored code STR.
        assertEquals("Straight", ((JComboBox) driver.table().prepareRenderer(
                driver.table().getCellRenderer(branching, 1), branching, 1)).getSelectedItem());
        // Choosing index 1 of the branching combo stores the code BRA; the newer atom dialog's
        // test shows that index 0 stores null.
        driver.choose(branching, 1);
        assertEquals("BRA", driver.table().getValueAt(branching, 1));

        MolAtom ring = new MolAtom("Cycloalkyl", 0);
        ring.putProperty("RINGTYPE", "FU");
        // The code FU shows as "Multicyclic"; index 1 of the ring type stores MON, and index 2 of
        // the saturation stores UNS.
        open(false, ring);
        JComboBox ringType = (JComboBox) driver.edit(driver.row("RINGTYPE"), 1);
        assertEquals("Multicyclic", ringType.getSelectedItem());
        driver.choose(driver.row("RINGTYPE"), 1);
        driver.choose(driver.row("SATURATION"), 2);
        driver.press("Ok");
        assertEquals("MON", ring.getProperty("RINGTYPE"));
        assertEquals("UNS", ring.getProperty("SATURATION"));
    }

    @Test
    public void sizeCheckBoxesMakeTheCodeString() throws Exception {
        MolAtom atom = new MolAtom("Alkynyl", 0);
        atom.putProperty("SIZE", "MID");
        // one more row, so that the row grown by the check boxes makes the table taller than its view
        atom.putProperty("comment", "x");
        open(false, atom);
        int size = driver.row("SIZE");
        List<JCheckBox> boxes = checkBoxes(size);
        assertEquals(Arrays.asList(false, true, false), selected(boxes));
        DialogDriver.edt(() -> {
            for (JCheckBox box : boxes) {
                box.doClick();
            }
        });
        driver.stop();
        assertEquals("LO HI", driver.table().getValueAt(size, 1));
        assertEquals("Low (C1-6), High (C11-)", driver.rendered(size, 1).getText());

        List<JCheckBox> again = checkBoxes(size);
        assertEquals(Arrays.asList(true, false, true), selected(again));
        DialogDriver.edt(() -> {
            again.get(0).doClick();
            again.get(2).doClick();
        });
        driver.press("Ok");
        assertNull(atom.getProperty("SIZE"));
        assertTrue(atom.containsPropertyKey("SIZE"));
    }

    private List<JCheckBox> checkBoxes(int row) throws Exception {
        List<JCheckBox> boxes = new ArrayList<>();
        // The check boxes are the children of the first panel inside the editor component.
        for (Component box : ((JPanel) ((JPanel) driver.edit(row, 1)).getComponent(0)).getComponents()) {
            boxes.add((JCheckBox) box);
        }
        return boxes;
    }

    private static List<Boolean> selected(List<JCheckBox> boxes) {
        List<Boolean> selected = new ArrayList<>();
        for (JCheckBox box : boxes) {
            selected.add(box.isSelected());
        }
        return selected;
    }
}
