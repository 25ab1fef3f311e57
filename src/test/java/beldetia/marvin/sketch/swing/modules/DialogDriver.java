package beldetia.marvin.sketch.swing.modules;

import beldetia.marvin.sketch.swing.SketchPanel;
import beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyEditorDialog;
import beldetia.struc.MolAtom;

import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Opens the dialogs over a SketchPanel in a frame, as the sketcher does, and works their table and
 * buttons on the event thread as a user would.
 */
public class DialogDriver {

    public final JFrame frame = new JFrame();

    public final SketchPanel panel = new SketchPanel();

    public DialogDriver() {
        frame.getContentPane().add(panel);
    }

    /** Runs the action on the event thread, then waits for what it handed on to that thread. */
    public static void edt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
        for (int i = 0; i < 3; i++) {
            SwingUtilities.invokeAndWait(() -> { });
        }
    }

    public void openModule(MolAtom atom, Object showValue) throws Exception {
        AtomPropertyEditorDialog module = new AtomPropertyEditorDialog();
        module.callback("setSketchPanel", panel);
        module.callback("setAtom", atom);
        edt(() -> module.callback("show", showValue));
        settle();
    }

    public void open(PropertyEditorDialog dialog) throws Exception {
        edt(dialog::showDialog);
        settle();
    }

    /** Waits until the window system has placed the shown dialog, which lays its table out anew and ends any edit. */
    private static void settle() throws Exception {
        new Robot().waitForIdle();
    }

    public JDialog dialog() {
        Window[] windows = frame.getOwnedWindows();
        return (JDialog) windows[windows.length - 1];
    }

    public JTable table() {
        return find(dialog(), JTable.class, null);
    }

    public AbstractButton button(String text) {
        return find(dialog(), AbstractButton.class, text);
    }

    public List<Object> keys() {
        List<Object> keys = new ArrayList<>();
        for (int row = 0; row < table().getRowCount(); row++) {
            keys.add(table().getValueAt(row, 0));
        }
        return keys;
    }

    public int row(Object key) {
        return keys().indexOf(key);
    }

    public JLabel rendered(int row, int column) {
        return (JLabel) table().prepareRenderer(table().getCellRenderer(row, column), row, column);
    }

    public Component edit(int row, int column) throws Exception {
        edt(() -> table().editCellAt(row, column));
        return table().getEditorComponent();
    }

    public boolean stop() throws Exception {
        boolean[] stopped = new boolean[1];
        edt(() -> stopped[0] = table().getCellEditor().stopCellEditing());
        return stopped[0];
    }

    public boolean type(int row, int column, String text) throws Exception {
        JTextField field = (JTextField) edit(row, column);
        edt(() -> field.setText(text));
        return stop();
    }

    public void choose(int row, int index) throws Exception {
        JComboBox combo = (JComboBox) edit(row, 1);
        edt(() -> combo.setSelectedIndex(index));
        stop();
    }

    /** Types a new key into the empty last row and its value into the row it made. */
    public void add(String key, String value) throws Exception {
        int row = table().getRowCount() - 1;
        type(row, 0, key);
        type(row, 1, value);
    }

    public void press(String text) throws Exception {
        edt(() -> button(text).doClick());
    }

    public static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
