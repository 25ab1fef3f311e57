/*
 * A base for table cells that show a property value as plain text and edit it with a component
 * supplied by a subclass. Rendering passes the value through getUserFriendlyValue to one shared
 * default renderer. Starting an edit records the value, row, table and the row's height, places
 * the subclass component in a reusable panel and grows the row to fit it. Stopping or cancelling
 * puts back the saved height, so an edit must have started first.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.editors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public abstract class AbstractPropertyEditor extends AbstractCellEditor implements TableCellEditor, TableCellRenderer {
    private static final long serialVersionUID = -3865088547502027109L;
    
    /**
     * Static, so every instance of every subclass renders through this one renderer object.
     */
    protected static final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    /**
     * These fields are set when an edit starts and are read again when it stops or is cancelled.
     */
    protected Object value = null;
    protected int row = -1;
    protected int rowHeight = -1;
    protected JTable table = null;
    protected JPanel container = null;

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return renderer.getTableCellRendererComponent(table, getUserFriendlyValue(value), isSelected, hasFocus, row, column);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.value = value;
        rowHeight = table.getRowHeight(row);
        this.row = row;
        this.table = table;

        // The subclass builds the editing component for the value.
        final Component editorComponent = getEditorComponent(value);

        // The component stays hidden until the event queue has handled this call, and is only
        // shown after the container has been returned to the table.
        editorComponent.setVisible(false);
        getContainer().removeAll();
        getContainer().add(editorComponent, BorderLayout.CENTER);

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                editorComponent.setVisible(true);
            }
        });

        // The row is grown or shrunk to the component's preferred height; the old height is kept
        // in rowHeight.
        this.table.setRowHeight(this.row, editorComponent.getPreferredSize().height);

        return getContainer();
    }

    /**
     * Built lazily once and reused for every edit, so removeAll clears out the last edit's
     * component.
     */
    protected JPanel getContainer() {
        if (container == null) {
            container = new JPanel(new BorderLayout());
            container.setOpaque(false);
        }

        return container;
    }

    public Object getCellEditorValue() {
        return value;
    }

    protected String getUserFriendlyValue(Object object) {
        return object == null ? "" : object.toString();
    }

    protected abstract Component getEditorComponent(Object value);

    /**
     * Any mouse event with one click or more starts editing, as do events that are not mouse
     * events.
     */
    public boolean isCellEditable(EventObject event) {
        if (event instanceof MouseEvent) {
            return ((MouseEvent)event).getClickCount() >= 1;
        }

        return true;
    }

    public void cancelCellEditing() {
        table.setRowHeight(row, rowHeight);
        // The saved height is then replaced by the height the renderer prefers for the stored
        // value.
        table.setRowHeight(row, getTableCellRendererComponent(table, value, true, true, row, 0).getPreferredSize().height);
        super.cancelCellEditing();
    }

    public boolean stopCellEditing() {
        table.setRowHeight(row, rowHeight);
        return super.stopCellEditing();
    }
}
