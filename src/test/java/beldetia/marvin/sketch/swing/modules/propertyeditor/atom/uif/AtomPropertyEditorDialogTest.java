/*
 * These tests check the newer atom dialog, built from the panel and the atom and shown through
 * driver.open. Ok writes the edits back, and needHistorize is true only when Ok changed something.
 * Cancel keeps the atom and reports false. An emptied key on the only row saves nothing.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.atom.uif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import beldetia.marvin.sketch.swing.modules.DialogDriver;
import beldetia.struc.MolAtom;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class AtomPropertyEditorDialogTest {

    private final DialogDriver driver = new DialogDriver();

    @After
    public void close() {
        driver.frame.dispose();
    }

    private AtomPropertyEditorDialog open(MolAtom atom) throws Exception {
        AtomPropertyEditorDialog dialog = new AtomPropertyEditorDialog(driver.panel, atom);
        driver.open(dialog);
        return dialog;
    }

    @Test
    public void editsTheAtomsPropertiesAndTellsThatOkChangedThem() throws Exception {
        MolAtom atom = new MolAtom("C", 0);
        atom.putProperty("comment", "old");
        AtomPropertyEditorDialog dialog = open(atom);
        // Unlike the older module's title, this one carries no atom index.
        assertEquals("Edit properties of atom (C)", driver.dialog().getTitle());

        driver.type(driver.row("comment"), 1, "new");
        driver.press("Ok");

        assertFalse(driver.dialog().isVisible());
        assertEquals("new", atom.getProperty("comment"));
        assertEquals(1, atom.propertyCount());
        assertTrue(dialog.needHistorize());
    }

    @Test
    public void needHistorizeTellsWhetherOkChangedAnything() throws Exception {
        MolAtom atom = new MolAtom("Alkyl", 0);
        // The atom already holds the four reserved chain properties that Ok writes, BRANCHING as
        // BRA and the rest as null, so pressing Ok with no edit changes nothing and needHistorize
        // is false.
        atom.putProperty("BRANCHING", "BRA");
        atom.putProperty("SIZE", null);
        atom.putProperty("DTCOUNT", null);
        atom.putProperty("TEXTNOTES", null);
        AtomPropertyEditorDialog unchanged = open(atom);
        driver.press("Ok");
        assertFalse(unchanged.needHistorize());

        // The same atom is reopened; index 0 of the branching combo clears BRA to null, which
        // counts as a change.
        AtomPropertyEditorDialog cleared = open(atom);
        driver.choose(driver.row("BRANCHING"), 0);
        driver.press("Ok");
        assertEquals(null, atom.getProperty("BRANCHING"));
        assertTrue(cleared.needHistorize());
    }

    @Test
    public void cancelLeavesTheAtomAsItWas() throws Exception {
        MolAtom atom = new MolAtom("Alkyl", 0);
        atom.putProperty("comment", "old");
        AtomPropertyEditorDialog dialog = open(atom);
        driver.type(driver.row("comment"), 1, "new");
        driver.press("Cancel");

        assertEquals("old", atom.getProperty("comment"));
        assertEquals(1, atom.propertyCount());
        assertFalse(dialog.needHistorize());
    }

    @Test
    public void anEmptyKeyOnTheOnlyRowSavesNoProperty() throws Exception {
        MolAtom atom = new MolAtom("C", 0);
        open(atom);
        driver.type(0, 0, "");

        assertEquals(Arrays.asList((Object) null), driver.keys());
        driver.press("Ok");
        // Unlike the older module, where the same row went on to take a new key, here Ok saves no
        // property at all.
        assertEquals(0, atom.propertyCount());
    }
}
