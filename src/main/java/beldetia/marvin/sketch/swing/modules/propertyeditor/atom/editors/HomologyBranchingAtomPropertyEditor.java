/*
 * Shows and edits the homology branching code as a labelled choice in a three-entry combo box, and
 * converts that choice back into the stored value. The renderer and editor paths do the same
 * thing: they call the inherited setup first, then selectForValue moves the shared combo to the
 * index that matches the cell value. getCellEditorValue turns the selected index back into a code,
 * or into null.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.atom.editors;

import beldetia.marvin.sketch.swing.modules.propertyeditor.editors.ComboBoxBasedPropertyEditor;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Table cell editor specialized to edit the homology branching
 * reserved atom property value.
 * It shows three possible values in a combo box:
 * <ul><li>null (Not Specified)</li>
 * <li>"BRA"(Branched)</li>
 * <li>"STR"(Straight)</li></ul>
 *
 */
public class HomologyBranchingAtomPropertyEditor extends ComboBoxBasedPropertyEditor {

    private static final long serialVersionUID = -7358326409010654684L;

    /**
     * Constructs the editor.
     */
    public HomologyBranchingAtomPropertyEditor() {
        // The label order fixes the indices that both selectForValue and getCellEditorValue rely
        // on: 0 means no value, 1 means "BRA" and 2 means "STR". Reordering these labels requires
        // changing both methods to match.
        super(new Object[]{"Not Specified", "Branched", "Straight"});
    }

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // This runs after the superclass call so that the combo shows this cell's value. Null or
        // any unrecognised value selects index 0.
        selectForValue(value);
        return combo;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table,
            Object value, boolean isSelected, int row, int column) {
        super.getTableCellEditorComponent(table, value, isSelected, row, column);
        selectForValue(value);
        return combo;
    }

    @Override
    public Object getCellEditorValue() {
        // Any index other than 1 or 2 falls through default to null, so the editor never returns a
        // code outside "BRA" and "STR".
        switch (combo.getSelectedIndex()) {
            default:
            case 0:
                return null;
            case 1:
                return "BRA";
            case 2:
                return "STR";
        }
    }
    
    /**
     * The match uses equals, so it is exact and case-sensitive: "bra" or "BRA " select index 0,
     * just like null.
     */
    private void selectForValue(Object value) {
        if ("BRA".equals(value)) {
            combo.setSelectedIndex(1);
        } else if ("STR".equals(value)) {
            combo.setSelectedIndex(2);
        } else {
            combo.setSelectedIndex(0);
        }
    }

}
