/*
 * Builds the bond version of the property editor dialog around a BondPropertyContainer. It uses a
 * plain PropertyEditorTable with the default presentation chooser and adds no reserved properties.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.bond.uif;

import beldetia.marvin.sketch.swing.SketchPanel;
import beldetia.marvin.sketch.swing.modules.propertyeditor.DefaultPresentationChooser;
import beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyEditorTable;
import beldetia.marvin.sketch.swing.modules.propertyeditor.bond.BondPropertyContainer;
import beldetia.marvin.sketch.swing.modules.propertyeditor.uif.AbstractPropertyEditorDialog;
import beldetia.struc.MolBond;

import javax.swing.JTable;

/**
 * UIF dialog for the bond property editor.
 *
 */
public class BondPropertyEditorDialog extends AbstractPropertyEditorDialog {

    /**
     * Constructor for the bond property editor dialog.
     * @param editor Sketch panel to whose dialog will be a child of.
     * @param bond Bond whose properties will be edited.
     */
    public BondPropertyEditorDialog(SketchPanel editor, MolBond bond) {
        super(editor, new BondPropertyContainer(bond));
    }
    
    @Override
    protected JTable createTable() {
        return new PropertyEditorTable(createTableModel(), new DefaultPresentationChooser()) {
            @Override
            protected String getPropertyContextId(int row) {
                return "";
            }
        };
    }
    
    /**
     * Left empty, so unlike the atom dialog, no placeholder rows are added for bonds.
     */
    @Override
    protected void setUpReservedProperties(JTable table) {
    }
    
    @Override
    protected String getTitle() {
        MolBond bond = ((BondPropertyContainer)getTargetAccessor()).getDelegate(); 
        // The number shown is the bond's index within its parent structure as returned by indexOf,
        // so it depends on where the bond sits in that parent rather than on a value stored on the
        // bond.
        return "Edit properties of bond #" + bond.getParent().indexOf(bond);
    }
}
