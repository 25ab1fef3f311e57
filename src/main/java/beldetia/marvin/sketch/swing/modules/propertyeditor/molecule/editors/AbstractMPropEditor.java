/*
 * A base for cell editors of molecule properties. Each subclass converts between an MProp and a
 * plain Java value. Rendering and editing work on the Java value produced by getJavaObject. On
 * commit, the edited value must first pass isValid and is then wrapped back into an MProp by
 * fromJavaObject.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.editors;

import beldetia.struc.MProp;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public abstract class AbstractMPropEditor extends DefaultCellEditor implements TableCellRenderer {
    private static final long serialVersionUID = -2312414989045559025L;

    /**
     * A static renderer shared by every subclass.
     */
    protected static final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

    protected AbstractMPropEditor(JCheckBox checkBox) {
        super(checkBox);
    }

    protected AbstractMPropEditor(JTextField textField) {
        super(textField);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Values that are not MProp instances are rendered as they are.
        if (value instanceof MProp) {
            value = getJavaObject((MProp)value);
        }

        return renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }

    /**
     * By default every value is accepted; subclasses narrow this.
     */
    public boolean isValid(Object object) {
        return true;
    }

    protected abstract Object getJavaObject(MProp prop);

    protected abstract MProp fromJavaObject(Object object);

    protected abstract boolean isEditableProperty();

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        // The cell value must be an MProp, since it is cast before being unwrapped for the
        // delegate component.
        return super.getTableCellEditorComponent(table, getJavaObject((MProp)value), isSelected, row, column);
    }

    public boolean stopCellEditing() {
        // The raw component value is checked before any conversion. Returning false keeps the
        // editor open.
        if (!isValid(super.getCellEditorValue())) {
            return false;
        }
        return super.stopCellEditing();
    }

    public Object getCellEditorValue() {
        // This makes the table model receive an MProp and not the raw text or Boolean.
        return fromJavaObject(super.getCellEditorValue());
    }

    public boolean isCellEditable(EventObject event) {
        // Subclasses can turn off editing whatever the event is.
        if (!isEditableProperty()) {
            return false;
        }

        if (event instanceof MouseEvent) {
            return ((MouseEvent)event).getClickCount() >= 1;
        }

        return true;
    }
}
