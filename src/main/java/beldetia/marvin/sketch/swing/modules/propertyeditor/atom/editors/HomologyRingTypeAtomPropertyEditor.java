/*
 * Shows and edits the homology ring type code through a three-entry combo box. Both the rendering
 * and editing paths call the inherited setup and then position the shared combo with
 * selectForValue. getCellEditorValue maps the chosen index back to "MON", "FU" or null.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.atom.editors;

import beldetia.marvin.sketch.swing.modules.propertyeditor.editors.ComboBoxBasedPropertyEditor;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Table cell editor specialized to edit the homology ring type
 * reserved atom property value.
 * It shows three possible values in a combo box:
 * <ul><li>null (Not Specified)</li>
 * <li>"MON"(Monocyclic)</li>
 * <li>"FU"(Multicyclic)</li></ul>
 *
 */
public class HomologyRingTypeAtomPropertyEditor extends ComboBoxBasedPropertyEditor {

    private static final long serialVersionUID = -7358326409010654684L;

    /**
     * Constructs the editor.
     */
    public HomologyRingTypeAtomPropertyEditor() {
        // The position of each label is its code index: 0 is unset, 1 is "MON" and 2 is "FU". The
        // two mapping methods below must agree with this order.
        super(new Object[]{"Not Specified", "Monocyclic", "Multicyclic"});
    }

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The selection is applied after the superclass call, and the same combo instance is
        // returned for every row.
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
        // Index 0, and any index other than 1 or 2 (such as no selection), reaches the shared
        // default/0 branch and yields null.
        switch (combo.getSelectedIndex()) {
            default:
            case 0:
                return null;
            case 1:
                return "MON";
            case 2:
                return "FU";
        }
    }
    
    /**
     * The comparison is exact and case-sensitive. A lowercase "mon" or any other text shows "Not
     * Specified", and saving that cell then writes null.
     */
    private void selectForValue(Object value) {
        if ("MON".equals(value)) {
            combo.setSelectedIndex(1);
        } else if ("FU".equals(value)) {
            combo.setSelectedIndex(2);
        } else {
            combo.setSelectedIndex(0);
        }
    }

}
