/*
 * Builds the atom version of the property editor dialog. It wraps the atom in an
 * AtomPropertyContainer and supplies the inherited dialog with its table, the reserved-property
 * rows and its title. Both setUpReservedProperties and getTitle reach the atom through that
 * container via getDelegate. setUpReservedProperties checks the container type before casting,
 * while getTitle casts directly.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.atom.uif;

import beldetia.enumeration.homology.HomologyPropertyTypes;
import beldetia.marvin.sketch.swing.SketchPanel;
import beldetia.marvin.sketch.swing.modules.propertyeditor.atom.AtomPropertyContainer;
import beldetia.marvin.sketch.swing.modules.propertyeditor.atom.AtomPropertyEditorTable;
import beldetia.marvin.sketch.swing.modules.propertyeditor.atom.AtomPropertyPresentationChooser;
import beldetia.marvin.sketch.swing.modules.propertyeditor.uif.AbstractPropertyEditorDialog;
import beldetia.struc.MolAtom;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * UIF dialog for the atom property editor.
 *
 */
public class AtomPropertyEditorDialog extends AbstractPropertyEditorDialog {

    /**
     * Constructor for the atom property editor dialog.
     * @param editor Sketch panel to whose dialog will be a child of.
     * @param atom Atom whose properties will be edited.
     */
    public AtomPropertyEditorDialog(SketchPanel editor, MolAtom atom) {
        super(editor, new AtomPropertyContainer(atom));
    }
    
    @Override
    protected JTable createTable() {
        return new AtomPropertyEditorTable(createTableModel(), new AtomPropertyPresentationChooser());
    }
    
    @Override
    protected void setUpReservedProperties(JTable table) {
        if (getTargetAccessor() instanceof AtomPropertyContainer) {
            // Which reserved names apply depends on the atom itself, so the list can differ from
            // one atom to another.
            String[] reservedNames = HomologyPropertyTypes.getApplicableReservedPropertyNames(
                    ((AtomPropertyContainer)getTargetAccessor()).getDelegate());
            for (int i = 0; i < reservedNames.length; i++) {
                // A row is added only for reserved names the atom does not already have, so
                // existing properties never get a second row. Each new row starts with a null
                // value.
                if (!getTargetAccessor().containsPropertyKey(reservedNames[i])) {
                    ((DefaultTableModel)table.getModel()).addRow(
                            new Object[] {
                                    reservedNames[i], 
                                    null
                            });
                }
            }
        }
    }
    
    @Override
    protected String getTitle() {
        // An atom map number of 0 means the number is left out. For example, map 3 on an atom with
        // symbol C gives "Edit properties of atom #3 (C)", and map 0 gives "Edit properties of
        // atom (C)".
        String amap = ((AtomPropertyContainer)getTargetAccessor()).getDelegate().getAtomMap() == 0 ? ""
                : " #" + ((AtomPropertyContainer)getTargetAccessor()).getDelegate().getAtomMap();
        return "Edit properties of atom" + amap + " ("
                + ((AtomPropertyContainer)getTargetAccessor()).getDelegate().getSymbol() + ")";
    }
}
