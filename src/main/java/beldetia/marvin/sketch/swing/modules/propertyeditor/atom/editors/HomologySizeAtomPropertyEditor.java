/*
 * Edits a size-range property as three independent check boxes stacked vertically, stored as a
 * space-separated string of the codes LO, MID and HI. getEditorComponent reads the incoming value
 * into the check box states and returns the shared panel. getCellEditorValue rebuilds the code
 * string from the boxes and stores it in the inherited value field. getUserFriendlyValue turns a
 * code string into a comma-separated list of the box labels. All components are created lazily by
 * their getters, so the methods always go through the getters rather than the fields.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.atom.editors;

import beldetia.marvin.sketch.swing.modules.propertyeditor.editors.AbstractPropertyEditor;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * This class displays and edits membership in different size ranges.
 * 
 */
public class HomologySizeAtomPropertyEditor extends AbstractPropertyEditor {

    private static final long serialVersionUID = -4505689292807208645L;

    /**
     * The codes are found with String.contains, so their order and the separators in the stored
     * value do not matter: "HI MID" and "MIDLO" each set two boxes.
     */
    private static final String LOW_CODE = "LO";

    private static final String MIDDLE_CODE = "MID";

    private static final String HIGH_CODE = "HI";

    private JCheckBox lowCheckBox = null;

    private JCheckBox middleCheckBox = null;

    private JCheckBox highCheckBox = null;

    private JPanel checkBoxPanel = null;

    @Override
    protected Component getEditorComponent(Object value) {
        // A null value becomes the empty string, which clears all three boxes. For example, "LO
        // HI" checks Low and High and leaves Middle clear.
        String strval = (value == null) ? "" : value.toString();
        getLowCheckBox().setSelected(strval.contains(LOW_CODE));
        getMiddleCheckBox().setSelected(strval.contains(MIDDLE_CODE));
        getHighCheckBox().setSelected(strval.contains(HIGH_CODE));
        return getCheckBoxPanel();
    }

    private JPanel getCheckBoxPanel() {
        // The panel is built once and holds the same check box instances that the other methods
        // read, so its state carries over from one edit to the next.
        if (checkBoxPanel == null) {
            checkBoxPanel = new JPanel();
            checkBoxPanel.setLayout(new BoxLayout(checkBoxPanel, BoxLayout.Y_AXIS));
            checkBoxPanel.add(getLowCheckBox());
            checkBoxPanel.add(getMiddleCheckBox());
            checkBoxPanel.add(getHighCheckBox());
            checkBoxPanel.setOpaque(false);
        }
        return checkBoxPanel;
    }

    private JCheckBox getLowCheckBox() {
        if (lowCheckBox == null) {
            lowCheckBox = new JCheckBox("Low (C1-6)");
            lowCheckBox.setOpaque(false);
        }
        return lowCheckBox;
    }

    private JCheckBox getMiddleCheckBox() {
        if (middleCheckBox == null) {
            middleCheckBox = new JCheckBox("Middle (C7-10)");
            middleCheckBox.setOpaque(false);
        }
        return middleCheckBox;
    }

    private JCheckBox getHighCheckBox() {
        if (highCheckBox == null) {
            highCheckBox = new JCheckBox("High (C11-)");
            highCheckBox.setOpaque(false);
        }
        return highCheckBox;
    }
    
    @Override
    public Object getCellEditorValue() {
        // When no box is checked the result is null rather than an empty string, which keeps an
        // unset property distinct from a set one.
        if (!getLowCheckBox().isSelected() 
                && !getMiddleCheckBox().isSelected()
                && !getHighCheckBox().isSelected()) {
            value = null;
        } else {
            // The codes are appended in the fixed order LO, MID, HI, with a space added only when
            // the buffer already has content. For example, checking Low and High gives "LO HI",
            // and checking only Middle gives "MID".
            StringBuffer buffer = new StringBuffer();
            if (getLowCheckBox().isSelected()) {
                buffer.append(LOW_CODE);
            }
            if (getMiddleCheckBox().isSelected()) {
                if (buffer.length() > 0) {
                    buffer.append(" ");
                }
                buffer.append(MIDDLE_CODE);
            }
            if (getHighCheckBox().isSelected()) {
                if (buffer.length() > 0) {
                    buffer.append(" ");
                }
                buffer.append(HIGH_CODE);
            }
            value = buffer.toString();
        }
        return value;
    }
    
    @Override
    protected String getUserFriendlyValue(Object value) {
        // This uses the same contains test as getEditorComponent. For example, "MID HI" displays
        // as "Middle (C7-10), High (C11-)".
        String strval = (value == null) ? "" : value.toString();
        StringBuffer buffer = new StringBuffer();
        if (strval.contains(LOW_CODE)) {
            buffer.append(getLowCheckBox().getText());
        }
        if (strval.contains(MIDDLE_CODE)) {
            if (buffer.length() > 0) {
                buffer.append(", ");
            }
            buffer.append(getMiddleCheckBox().getText());
        }
        if (strval.contains(HIGH_CODE)) {
            if (buffer.length() > 0) {
                buffer.append(", ");
            }
            buffer.append(getHighCheckBox().getText());
        }
        // Null, empty, or values containing no known code display as "Not specified".
        if (buffer.length() == 0) {
            buffer.append("Not specified");
        }
        return buffer.toString();
    }
}
