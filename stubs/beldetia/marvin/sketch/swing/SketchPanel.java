/*
 * Stand-in for the sketcher's canvas (the host program is not part of this project). It draws
 * nothing; it only answers which window holds it, so that the dialogs can be children of it.
 */
package beldetia.marvin.sketch.swing;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SketchPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public boolean isParentWindowDialog() {
        return SwingUtilities.getWindowAncestor(this) instanceof Dialog;
    }

    public Dialog getParentDialog() {
        return (Dialog) SwingUtilities.getWindowAncestor(this);
    }

    public Frame getParentFrame() {
        return (Frame) SwingUtilities.getWindowAncestor(this);
    }
}
