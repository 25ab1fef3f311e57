/*
 * A property table for molecule properties that picks a cell's presentation from the property type
 * stored in column 1.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.molecule;

import beldetia.marvin.sketch.swing.modules.propertyeditor.PresentationChooser;
import beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyEditorTable;
import beldetia.struc.MProp;
import beldetia.struc.prop.MStringProp;

import javax.swing.table.TableModel;

public class MoleculePropertyEditorTable extends PropertyEditorTable {
    private static final long serialVersionUID = 240334004673621186L;

    public MoleculePropertyEditorTable(TableModel model, PresentationChooser presentationChooser) {
        super(model, presentationChooser);
    }

    protected String getPropertyContextId(int row) {
        // An empty cell falls back to the type of a string property, so it gets the string editor.
        return getModel().getValueAt(row, 1) == null ? new MStringProp("").getPropType() : ((MProp)getModel().getValueAt(row, 1)).getPropType();
    }
}
