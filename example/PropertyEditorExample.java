/*
 * The start. There is no sketcher here, so this does the sketcher's part and no more: a frame
 * holding a SketchPanel, one small structure, and the dialog that the one argument names
 * (atom-module, atom, bond or molecule). When the dialog is closed (Ok or Cancel) it prints the
 * edited object's properties, then needHistorize for the newer dialogs, and exits.
 */
import beldetia.marvin.sketch.swing.SketchPanel;
import beldetia.marvin.sketch.swing.modules.AtomPropertyEditorDialog;
import beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer;
import beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyEditorDialog;
import beldetia.marvin.sketch.swing.modules.propertyeditor.atom.AtomPropertyContainer;
import beldetia.marvin.sketch.swing.modules.propertyeditor.bond.BondPropertyContainer;
import beldetia.marvin.sketch.swing.modules.propertyeditor.bond.uif.BondPropertyEditorDialog;
import beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.MoleculePropertyContainer;
import beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.uif.MoleculePropertyEditorDialog;
import beldetia.struc.MolAtom;
import beldetia.struc.MolBond;
import beldetia.struc.Molecule;
import beldetia.struc.prop.MBooleanProp;
import beldetia.struc.prop.MDoubleProp;
import beldetia.struc.prop.MIntegerProp;
import beldetia.struc.prop.MStringProp;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class PropertyEditorExample {

    /**
     * Takes the first argument, or an empty string when there is none, so that a call with no
     * argument reaches the usage branch; the Swing work is handed to the event thread through
     * invokeLater.
     */
    public static void main(final String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                start(args.length == 0 ? "" : args[0]);
            }
        });
    }

    /**
     * Builds the structures that the dialogs edit, shows the frame, then opens the dialog chosen
     * by which and hooks a closing listener onto the frame's windows.
     */
    private static void start(String which) {
        MolAtom atom = new MolAtom("Alkyl", 1);
        atom.putProperty("comment", "side chain");
        Molecule molecule = new Molecule();
        MolBond bond = new MolBond();
        // An unedited bond is added first, so the edited bond is the molecule's second one; the
        // bond test builds the same setup and expects the title "bond #1".
        molecule.add(new MolBond());
        molecule.add(bond);
        bond.putProperty("stereo", "wedge");
        // The molecule gets one property of each type (string, integer, double, boolean), so the
        // molecule dialog shows each kind of value editor.
        molecule.properties().setObject("name", new MStringProp("example"));
        molecule.properties().setObject("count", new MIntegerProp(3));
        molecule.properties().setObject("mass", new MDoubleProp(57.1));
        molecule.properties().setObject("checked", new MBooleanProp(true));

        JFrame frame = new JFrame("Sketcher");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SketchPanel panel = new SketchPanel();
        panel.setPreferredSize(new Dimension(500, 400));
        frame.getContentPane().add(panel);
        frame.pack();
        // The frame is shown before any dialog opens; the closing listener below looks for the
        // dialog among the frame's owned windows.
        frame.setVisible(true);

        final PropertyEditorDialog dialog;
        final PropertyContainer edited;
        // The older module is driven through its callback keys, in the same order that
        // DialogDriver.openModule uses; it is no PropertyEditorDialog, so dialog stays null and
        // needHistorize is not printed, and the container exists only to print the atom's
        // properties afterwards.
        if ("atom-module".equals(which)) {
            AtomPropertyEditorDialog module = new AtomPropertyEditorDialog();
            module.callback("setSketchPanel", panel);
            module.callback("setAtom", atom);
            module.callback("show", null);
            dialog = null;
            edited = new AtomPropertyContainer(atom);
        } else if ("atom".equals(which)) {
            // The fully qualified name is needed because the older module's class of the same
            // simple name is imported.
            dialog = new beldetia.marvin.sketch.swing.modules.propertyeditor.atom.uif.AtomPropertyEditorDialog(panel, atom);
            edited = new AtomPropertyContainer(atom);
        } else if ("bond".equals(which)) {
            dialog = new BondPropertyEditorDialog(panel, bond);
            edited = new BondPropertyContainer(bond);
        } else if ("molecule".equals(which)) {
            dialog = new MoleculePropertyEditorDialog(panel, molecule);
            edited = new MoleculePropertyContainer(molecule);
        } else {
            // An unknown or missing argument prints the usage and exits with status 2; the return
            // lets the final locals stay unassigned on this path.
            System.err.println("usage: PropertyEditorExample atom-module|atom|bond|molecule");
            System.exit(2);
            return;
        }
        if (dialog != null) {
            dialog.showDialog();
        }
        // Every window the frame owns gets the listener, so closing whichever dialog was opened
        // prints the result.
        for (Window window : frame.getOwnedWindows()) {
            window.addWindowListener(new WindowAdapter() {
                public void windowClosed(WindowEvent e) {
                    // The entries come from propertySet untyped, hence the Map.Entry casts; they
                    // show the properties as the dialog left them, so after Cancel they are
                    // unchanged.
                    for (Object entry : edited.propertySet()) {
                        System.out.println(((Map.Entry) entry).getKey() + " = " + ((Map.Entry) entry).getValue());
                    }
                    if (dialog != null) {
                        System.out.println("needHistorize = " + dialog.needHistorize());
                    }
                    System.exit(0);
                }
            });
        }
    }
}
