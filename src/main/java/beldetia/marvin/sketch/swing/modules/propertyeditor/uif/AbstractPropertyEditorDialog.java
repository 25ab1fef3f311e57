/*
 * Builds and shows a Swing dialog that edits the properties of a PropertyContainer as key/value
 * rows in a two-column table. Subclasses supply the table, the title and any reserved-property
 * setup. The base class copies every container entry into the table, sorts the rows by key and
 * appends one blank row for a new entry. A model listener enables Ok only while each value editor
 * that supports validation reports valid. Ok writes the rows back into the container and records
 * in historizeNeeded whether anything differed, which callers read through needHistorize.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.uif;

import beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer;
import beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyEditorDialog;
import beldetia.marvin.sketch.swing.modules.propertyeditor.editors.PropertyValidationSupport;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

public abstract class AbstractPropertyEditorDialog implements PropertyEditorDialog {

    private JComponent parentComponent;

    private PropertyContainer targetAccessor = null;

    /**
     * Set only by the Ok action when the table differs from the container, and never cleared
     * afterwards by this class.
     */
    private boolean historizeNeeded = false;

    public AbstractPropertyEditorDialog(JComponent parentComponent,
                                        final PropertyContainer targetAccessor) {
        this.parentComponent = parentComponent;
        this.targetAccessor = targetAccessor;
    }

    public void showDialog() {
        // The window ancestor of this component owns the dialog and anchors its position, so
        // showing without one is refused.
        if (parentComponent == null) {
            throw new IllegalStateException("The sketch panel has not been set");
        }
        final JDialog dialog = createDialog();
        dialog.pack();
        dialog.setLocationRelativeTo(parentComponent);
        Runnable r = new Runnable() {

            public void run() {
                dialog.setVisible(true);
            }

        };
        // Components must be made visible on the event dispatch thread. When already on it, the
        // dialog appears before showDialog returns; otherwise it is queued.
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            SwingUtilities.invokeLater(r);
        }
    }

    public boolean needHistorize() {
        return historizeNeeded;
    }

    protected abstract JTable createTable();

    protected abstract void setUpReservedProperties(JTable table);

    protected abstract String getTitle();

    protected JComponent getParentComponent() {
        return parentComponent;
    }

    protected PropertyContainer getTargetAccessor() {
        return targetAccessor;
    }

    private JDialog createDialog() {
        Window wnd = SwingUtilities.getWindowAncestor(parentComponent);
        final JDialog dialog;
        // The owner must match the ancestor's type: a dialog opened from inside another dialog is
        // owned by that dialog, and any other ancestor is cast to Frame.
        if (wnd instanceof JDialog) {
            dialog = new JDialog((Dialog) wnd);
        } else {
            dialog = new JDialog((Frame) wnd);
        }
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.addWindowListener(createWindowListener());
        dialog.setTitle(getTitle());
        dialog.getContentPane().setLayout(createLayout());
        JTable table = buildTable();
        CellConstraints cc = new CellConstraints();
        JScrollPane scroll = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scroll.getViewport().setBackground(table.getBackground());
        scroll.setMinimumSize(new Dimension(100, 200));
        final JButton okBtn = createOkButton(table, dialog);
        JButton cancelBtn = createCancelButton(dialog);
        // The listener is added after buildTable has filled the model, so the initial rows and the
        // blank row fire no validation; only later changes do.
        table.getModel().addTableModelListener(createValidationListener(table, okBtn));
        // The scroll pane spans form columns 2 to 6 of row 2, and the buttons sit in columns 3 and
        // 5 of row 4.
        dialog.getContentPane().add(scroll, cc.xyw(2, 2, 5));
        dialog.getContentPane().add(okBtn, cc.xy(3, 4));
        dialog.getContentPane().add(cancelBtn, cc.xy(5, 4));
        return dialog;
    }

    private JTable buildTable() {
        JTable table = createTable();
        fillTable(table);
        // Runs after filling, so subclasses see the loaded rows, and before sorting, so any rows
        // it adds are sorted too.
        setUpReservedProperties(table);
        // Sorting comes before the blank row is appended, so the blank row starts out last. The
        // structure-changed event makes the view reload the reordered data vector.
        sortTable(table);
        ((DefaultTableModel) table.getModel()).fireTableStructureChanged();
        ((DefaultTableModel) table.getModel()).addRow(new Object[]{null, null});
        return table;
    }

    private FormLayout createLayout() {
        // Columns are a margin, a growing filler, Ok, a gap, Cancel, a growing filler and a
        // margin; the fillers center the buttons. Rows are a margin, the growing table, a gap, the
        // buttons and a margin.
        FormLayout layout = new FormLayout("4dlu, fill:min:grow, min, 2dlu, min, fill:min:grow, 4dlu", "4dlu, fill:min:grow, 2dlu, min, 4dlu");
        // Grouping columns 3 and 5 gives Ok and Cancel the same width.
        layout.setColumnGroups(new int[][]{{3, 5}});
        return layout;
    }

    private void fillTable(JTable table) {
        // Rows follow the set's iteration order; sortTable fixes the final order.
        Iterator it = targetAccessor.propertySet().iterator();
        while (it.hasNext()) {
            Map.Entry elem = (Map.Entry) it.next();
            ((DefaultTableModel) table.getModel()).addRow(new Object[]{elem.getKey(), elem.getValue()});
        }
    }

    private void sortTable(JTable table) {
        // Sorts the model's row vectors in place by their key column.
        Collections.sort(((DefaultTableModel) table.getModel()).getDataVector(), new Comparator() {
            public int compare(Object obj1, Object obj2) {
                return compareRows((Vector) obj1, (Vector) obj2);
            }

            private int compareRows(Vector row1, Vector row2) {
                // A row whose key is null or not Comparable compares equal to any other row.
                if ((row1.get(0) instanceof Comparable) && (row2.get(0) instanceof Comparable)) {
                    return ((Comparable) row1.get(0)).compareTo(row2.get(0));
                } else {
                    return 0;
                }
            }
        });
    }

    private TableModelListener createValidationListener(final JTable table, final JButton okBtn) {
        return new TableModelListener() {

            public void tableChanged(TableModelEvent evt) {
                boolean okBtnStatus = true;
                // The loop stops at the first editor that reports invalid, and editors without
                // PropertyValidationSupport count as valid. For example, if row A is valid and row
                // B is invalid, Ok is disabled and row C is never checked.
                for (int row = 0; row < table.getRowCount() && okBtnStatus;
                        row++) {
                    // The editor is looked up for the value column of each row, so it can differ
                    // from row to row.
                    TableCellEditor editor = table.getCellEditor(row, 1);
                    if (editor != null) {
                        if (editor instanceof PropertyValidationSupport) {
                            okBtnStatus = ((PropertyValidationSupport) editor).isValid();
                        }
                    }
                }
                okBtn.setEnabled(okBtnStatus);

            }

        };
    }

    private JButton createCancelButton(final JDialog dialog) {
        return new JButton(new AbstractAction("Cancel") {

            public void actionPerformed(ActionEvent ev) {
                dialog.dispose();
            }
        });
    }

    private JButton createOkButton(final JTable table, final JDialog dialog) {
        return new JButton(new AbstractAction("Ok") {

            public void actionPerformed(ActionEvent ev) {
                // Commits any edit still open, so its value is in the model before it is compared
                // and copied.
                TableCellEditor editor = table.getCellEditor();
                if (editor != null) {
                    editor.stopCellEditing();
                }

                // For example, 3 container properties and 4 table rows (3 plus the blank one) go
                // on to the value check. A count mismatch marks a change at once.
                if (targetAccessor.propertyCount() != table.getRowCount() - 1) { // -1 means the empty row in table
                    historizeNeeded = true;
                } else {
                    for (int row = 0; row < table.getRowCount(); ++row) {
                        // Rows with a null key, such as an unfilled blank row, are skipped.
                        // Objects.equals treats two nulls as equal, so only a real value
                        // difference marks a change.
                        if (table.getValueAt(row, 0) != null) {
                            if (!Objects.equals(table.getValueAt(row, 1), targetAccessor.getProperty(table.getValueAt(
                                    row, 0).toString()))) {
                                historizeNeeded = true;
                            }
                        }
                    }
                }

                // The container is rebuilt from scratch, so keys removed from the table are
                // dropped from it. Every row with a non-null key is written back, whether or not
                // it changed.
                targetAccessor.clearProperties();
                for (int row = 0; row < table.getRowCount(); ++row) {
                    if (table.getValueAt(row, 0) != null) {
                        targetAccessor.putProperty((String) table.getValueAt(row, 0), table.getValueAt(row, 1));
                    }
                }
                dialog.dispose();
            }
        });
    }

    private WindowListener createWindowListener() {
        return new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                // Fires only for a close request on the window itself; Ok and Cancel call dispose
                // directly, so this focus return does not run for them.
                parentComponent.requestFocus();
            }

        };
    }


    /**
     * Gives two columns, key then value, and no rows. The other methods depend on this column
     * order and cast the table model to DefaultTableModel, so createTable must use a model of that
     * type.
     */
    protected DefaultTableModel createTableModel() {
        return new DefaultTableModel(new Object[]{
                "Property key",
                "Property value"
        }, 0);
    }

}
