/*
 * Shows and edits the homology saturation code through a three-entry combo box. Both cell paths
 * run the inherited setup first and then move the combo to the index for the current value.
 * getCellEditorValue turns the selected index back into "SAT", "UNS" or null.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.atom.editors;

import beldetia.marvin.sketch.swing.modules.propertyeditor.editors.ComboBoxBasedPropertyEditor;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Table cell editor specialized to edit the homology saturation
 * reserved atom property value.
 * It shows three possible values in a combo box:
 * <ul><li>null (Not Specified)</li>
 * <li>"SAT"(Saturated)</li>
 * <li>"UNS"(Unsaturated)</li></ul>
 *
 */
public class HomologySaturationAtomPropertyEditor extends ComboBoxBasedPropertyEditor {

    private static final long serialVersionUID = -7358326409010654684L;

    /**
     * Constructs the editor.
     */
    public HomologySaturationAtomPropertyEditor() {
        // Index 0 stands for no value, 1 for "SAT" and 2 for "UNS". Both getCellEditorValue and
        // selectForValue depend on this order.
        super(new Object[]{"Not Specified", "Saturated", "Unsaturated"});
    }

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Because this runs after the superclass call, the combo always reflects the value of the
        // row being drawn.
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
        // The default branch shares the null result with index 0, so an unexpected index never
        // produces a code.
        switch (combo.getSelectedIndex()) {
            default:
            case 0:
                return null;
            case 1:
                return "SAT";
            case 2:
                return "UNS";
        }
    }
    
    /**
     * Only the exact strings "SAT" and "UNS" are recognised. Null and anything else select "Not
     * Specified", which later saves as null.
     */
    private void selectForValue(Object value) {
        if ("SAT".equals(value)) {
            combo.setSelectedIndex(1);
        } else if ("UNS".equals(value)) {
            combo.setSelectedIndex(2);
        } else {
            combo.setSelectedIndex(0);
        }
    }

}
