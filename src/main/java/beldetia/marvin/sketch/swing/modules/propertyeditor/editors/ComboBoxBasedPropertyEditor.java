/*
 * Shows and edits a cell through a non-editable combo box that offers a fixed list of items. The
 * same combo is returned for both rendering and editing, and its selected item is the edited
 * value.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.editors;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class ComboBoxBasedPropertyEditor extends AbstractCellEditor implements TableCellEditor, TableCellRenderer {
    private static final long serialVersionUID = 4965478209397049649L;
    
    /**
     * A single shared instance, so every render call changes its selection.
     */
    protected final JComboBox combo;

    public ComboBoxBasedPropertyEditor(Object[] items) {
        combo = new JComboBox(items);
        combo.setEditable(false);
    }

    public Object getCellEditorValue() {
        return combo.getSelectedItem();
    }

    /**
     * Rendering can raise the row height of the whole table to the combo's preferred height, but
     * it never lowers it.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        combo.setSelectedItem(value);
        if (table.getRowHeight() < combo.getPreferredSize().getHeight()) {
            table.setRowHeight((int)combo.getPreferredSize().getHeight());
        }
        
        return combo;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        combo.setSelectedItem(value); 
        return combo;
    }
}
