/*
 * A text-field cell editor whose renderer paints a cell pink when its text fails the subclass's
 * isValid(String) check. The same check backs the no-argument isValid that
 * PropertyValidationSupport requires, which tests the editor's current value.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.editors;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public abstract class AbstractTextBasedPropertyEditor extends DefaultCellEditor implements PropertyValidationSupport, TableCellRenderer {
    private static final long serialVersionUID = -1838006656058398587L;
    private final TableCellRenderer defaultRenderer = new DefaultTableCellRenderer();

    public AbstractTextBasedPropertyEditor() {
        super(new JTextField());
    }

    public boolean isValid() {
        Object cellEditorValue = getCellEditorValue();
        // A null editor value is checked as the empty string.
        return isValid(cellEditorValue == null ? "" : cellEditorValue.toString());
    }

    protected abstract boolean isValid(String value);

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The cell value is cast to String before the check.
        JLabel label = (JLabel) defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isValid((String) value)) {
            label.setBackground(Color.PINK);
        } else {
            // A valid cell gets the table's selection colour when selected, and white otherwise.
            label.setBackground(isSelected ? table.getSelectionBackground() : Color.WHITE);
        }

        return label;
    }
}
