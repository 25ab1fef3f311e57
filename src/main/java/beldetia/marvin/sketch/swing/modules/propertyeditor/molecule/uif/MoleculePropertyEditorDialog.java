/*
 * Adapts the generic property editor dialog to one molecule on the canvas. The molecule's
 * properties are wrapped in a MoleculePropertyContainer, which the base class reads and writes.
 * The table pairs the base key/value model with a MoleculePropertyPresentationChooser. No keys are
 * set up as reserved, and the window title is fixed.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.uif;

import beldetia.marvin.sketch.swing.SketchPanel;
import beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.MoleculePropertyContainer;
import beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.MoleculePropertyEditorTable;
import beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.MoleculePropertyPresentationChooser;
import beldetia.marvin.sketch.swing.modules.propertyeditor.uif.AbstractPropertyEditorDialog;
import beldetia.struc.Molecule;

import javax.swing.JTable;

public class MoleculePropertyEditorDialog extends AbstractPropertyEditorDialog {

    public MoleculePropertyEditorDialog(SketchPanel sketchPanel, Molecule canvasMolecule) {
        super(sketchPanel, new MoleculePropertyContainer(canvasMolecule));
    }

    protected JTable createTable() {
        return new MoleculePropertyEditorTable(createTableModel(), new MoleculePropertyPresentationChooser());
    }

    /**
     * Left empty, so no rows get special handling before the table is sorted.
     */
    protected void setUpReservedProperties(JTable table) {
    }

    protected String getTitle() {
        return "Edit properties of molecule on the canvas.";
    }

}
