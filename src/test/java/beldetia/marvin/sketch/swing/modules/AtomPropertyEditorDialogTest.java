/*
 * These tests drive the older atom module through DialogDriver.openModule, which sends the
 * setSketchPanel, setAtom and show callbacks as the sketcher does. They then type into table cells
 * and press buttons, and afterwards check the atom. Each test gets a new driver and frame, and
 * close disposes the frame after the test. The tests cover Ok writing the edits back, Cancel
 * leaving the atom unchanged, where the presentation chooser comes from, unique key naming and the
 * handling of an emptied key.
 */
package beldetia.marvin.sketch.swing.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import beldetia.marvin.sketch.swing.modules.atompropertyeditor.PresentationChooserImpl;
import beldetia.struc.MolAtom;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/** The older atom module, driven through its callback keys as the sketcher does. */
public class AtomPropertyEditorDialogTest {

    /**
     * The key is the fully qualified name of the PresentationChooser interface, as that
     * interface's documentation prescribes for the panel's client property.
     */
    private static final String CHOOSER_KEY = "beldetia.marvin.sketch.swing.atompropertyeditor.PresentationChooser";

    private final DialogDriver driver = new DialogDriver();

    @After
    public void close() {
        // Disposing the frame also disposes the dialogs it owns, so no window lasts into the next
        // test.
        driver.frame.dispose();
    }

    @Test
    public void editsTheAtomsPropertiesThroughTheCallbackKeys() throws Exception {
        MolAtom atom = new MolAtom("C", 3);
        atom.putProperty("comment", "old");
        driver.openModule(atom, null);
        // The module's title carries the atom's index (3) and its symbol.
        assertEquals("Edit properties of atom #3 (C)", driver.dialog().getTitle());

        driver.type(driver.row("comment"), 1, "new");
        // The new key is typed into the empty last row, so the atom ends with two properties: the
        // edited comment and the new charge.
        driver.add("charge", "+1");
        driver.press("Ok");

        assertFalse(driver.dialog().isVisible());
        assertEquals("new", atom.getProperty("comment"));
        assertEquals("+1", atom.getProperty("charge"));
        assertEquals(2, atom.propertyCount());
    }

    @Test
    public void cancelLeavesTheAtomAsItWas() throws Exception {
        MolAtom atom = new MolAtom("C", 0);
        atom.putProperty("comment", "old");
        driver.openModule(atom, null);
        // Row 0 is the comment row, because the atom has only that one property.
        driver.type(0, 1, "new");
        driver.press("Cancel");

        assertEquals("old", atom.getProperty("comment"));
        assertEquals(1, atom.propertyCount());
    }

    @Test
    public void theChooserComesFromShowThenFromThePanelElseANewOneIsKeptThere() throws Exception {
        MolAtom atom = new MolAtom("C", 0);
        driver.openModule(atom, null);
        Object kept = driver.panel.getClientProperty(CHOOSER_KEY);
        assertTrue(kept instanceof PresentationChooserImpl);
        // The chooser is identified by comparing, by identity, its key editor with the editor the
        // table uses at cell (0,0).
        assertSame(((PresentationChooserImpl) kept).getPropertyKeyEditor(""), driver.table().getCellEditor(0, 0));

        PresentationChooserImpl onPanel = new PresentationChooserImpl();
        driver.panel.putClientProperty(CHOOSER_KEY, onPanel);
        driver.openModule(atom, null);
        assertSame(onPanel.getPropertyKeyEditor(""), driver.table().getCellEditor(0, 0));

        PresentationChooserImpl shown = new PresentationChooserImpl();
        driver.openModule(atom, shown);
        assertSame(shown.getPropertyKeyEditor(""), driver.table().getCellEditor(0, 0));
        assertSame(onPanel, driver.panel.getClientProperty(CHOOSER_KEY));
    }

    @Test
    public void keysStayUniqueAndAnEmptyKeyDropsItsRow() throws Exception {
        MolAtom atom = new MolAtom("C", 0);
        atom.putProperty("b", "2");
        atom.putProperty("a", "1");
        driver.openModule(atom, null);
        // Rows come sorted by key whatever the insertion order (b before a), and a trailing
        // null-key row takes new keys.
        assertEquals(Arrays.asList("a", "b", null), driver.keys());

        driver.add("a", "3");
        driver.add("a", "4");
        driver.type(driver.row("b"), 0, "");
        // Adding "a" twice gives a2 and then a3, so the numbering starts at 2; emptying b's key
        // removes b's row.
        assertEquals(Arrays.asList("a", "a2", "a3", null), driver.keys());

        driver.press("Ok");
        // The values are saved under the renamed keys, and the emptied b is removed from the atom.
        assertEquals("3", atom.getProperty("a2"));
        assertEquals("4", atom.getProperty("a3"));
        assertFalse(atom.containsPropertyKey("b"));
    }

    @Test
    public void anEmptyKeyOnTheOnlyRowKeepsThatRow() throws Exception {
        MolAtom atom = new MolAtom("C", 0);
        driver.openModule(atom, null);
        driver.type(0, 0, "");

        assertEquals(Arrays.asList((Object) null), driver.keys());
        driver.add("comment", "typed");
        driver.press("Ok");
        assertEquals("typed", atom.getProperty("comment"));
        assertEquals(1, atom.propertyCount());
        assertNull(atom.getProperty(""));
    }
}
