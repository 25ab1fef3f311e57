/*
 * Atom property table whose value cells are chosen by each row's key: the text in column 0 is the
 * context id passed to the PresentationChooser.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.atom;

import beldetia.marvin.sketch.swing.modules.propertyeditor.PresentationChooser;
import beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyEditorTable;

import javax.swing.table.TableModel;

public class AtomPropertyEditorTable extends PropertyEditorTable {

	private static final long serialVersionUID = -3209219395484774683L;

	public AtomPropertyEditorTable(TableModel dm, PresentationChooser presentationChooser) {
		super(dm, presentationChooser);
	}

	/* (non-Javadoc)
	 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyEditorTable#getPropertyContextId(int)
	 */
	@Override
	protected String getPropertyContextId(int row) {
		// Reads the model directly, so row is used as a model index; a null key, as on the
		// placeholder row, becomes "".
		return getModel().getValueAt(row, 0)==null?"":getModel().getValueAt(row, 0).toString();		
	}
}
