package beldetia.marvin.sketch.swing.atompropertyeditor;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Chooses the renderers and cell editors of the atom property table by property key.
 * A chooser can be put on the sketch panel as the client property named after this interface.
 */
public interface PresentationChooser {

	public TableCellEditor getPropertyKeyEditor(String key);

	public TableCellRenderer getPropertyKeyRenderer(String key);

	public TableCellEditor getPropertyValueEditor(String key);

	public TableCellRenderer getPropertyValueRenderer(String key);

}
