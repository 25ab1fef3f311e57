/*
 * These tests edit a molecule that has a string, an integer, a double and a boolean property. Each
 * type gets its own editor, and Ok stores the typed values back as props of the same type; a new
 * key is stored as a string prop. Text that does not parse as the row's number type is refused.
 * Cancel leaves every prop object in place.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.uif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import beldetia.marvin.sketch.swing.modules.DialogDriver;
import beldetia.struc.MProp;
import beldetia.struc.Molecule;
import beldetia.struc.prop.MBooleanProp;
import beldetia.struc.prop.MDoubleProp;
import beldetia.struc.prop.MIntegerProp;
import beldetia.struc.prop.MStringProp;

import javax.swing.JCheckBox;

import org.junit.After;
import org.junit.Test;

public class MoleculePropertyEditorDialogTest {

    private final DialogDriver driver = new DialogDriver();

    private final Molecule molecule = new Molecule();

    @After
    public void close() {
        driver.frame.dispose();
    }

    private MoleculePropertyEditorDialog open() throws Exception {
        molecule.properties().setObject("name", new MStringProp("ethane"));
        molecule.properties().setObject("count", new MIntegerProp(2));
        molecule.properties().setObject("mass", new MDoubleProp(30.07));
        molecule.properties().setObject("checked", new MBooleanProp(true));
        MoleculePropertyEditorDialog dialog = new MoleculePropertyEditorDialog(driver.panel, molecule);
        driver.open(dialog);
        return dialog;
    }

    @Test
    public void editsEachTypeOfProperty() throws Exception {
        MoleculePropertyEditorDialog dialog = open();
        assertEquals("Edit properties of molecule on the canvas.", driver.dialog().getTitle());
        // The double 30.07 renders as the text "30.07".
        assertEquals("30.07", driver.rendered(driver.row("mass"), 1).getText());

        driver.type(driver.row("name"), 1, "propane");
        driver.type(driver.row("count"), 1, "3");
        driver.type(driver.row("mass"), 1, "44.1");
        // The boolean row is edited with a check box; one click turns true into false.
        JCheckBox checked = (JCheckBox) driver.edit(driver.row("checked"), 1);
        DialogDriver.edt(checked::doClick);
        driver.add("note", "typed");
        driver.press("Ok");

        assertEquals("propane", ((MStringProp) molecule.properties().get("name")).stringValue());
        assertEquals(3, ((MIntegerProp) molecule.properties().get("count")).intValue());
        assertEquals(44.1, ((MDoubleProp) molecule.properties().get("mass")).doubleValue(), 0);
        assertFalse(((MBooleanProp) molecule.properties().get("checked")).booleanValue());
        assertEquals("typed", ((MStringProp) molecule.properties().get("note")).stringValue());
        // Five props: the four from open plus the new "note".
        assertEquals(5, molecule.properties().size());
        assertTrue(dialog.needHistorize());
    }

    @Test
    public void aBadNumberIsRefusedAndCancelKeepsTheMolecule() throws Exception {
        open();
        MProp count = molecule.properties().get("count");
        // "3x" is not an integer, so stopCellEditing returns false and the table stays editing;
        // the edit is cancelled before the next cell is typed into.
        assertFalse(driver.type(driver.row("count"), 1, "3x"));
        assertTrue(driver.table().isEditing());
        DialogDriver.edt(() -> driver.table().getCellEditor().cancelCellEditing());
        // "4,5" is refused as a double: a comma is not taken as the decimal separator.
        assertFalse(driver.type(driver.row("mass"), 1, "4,5"));
        DialogDriver.edt(() -> driver.table().getCellEditor().cancelCellEditing());
        driver.type(driver.row("name"), 1, "butane");
        driver.press("Cancel");

        // After Cancel, "count" is still the very same MProp object, and the name typed as
        // "butane" was not written.
        assertSame(count, molecule.properties().get("count"));
        assertEquals("ethane", ((MStringProp) molecule.properties().get("name")).stringValue());
    }
}
