/*
 * Receives a sketch panel and an atom through string-keyed callback calls, then on "show" builds
 * and displays a dialog whose two-column table lists the atom's properties plus any applicable
 * reserved keys the atom lacks. A PresentationChooser supplies the editors and renderers for each
 * key; a default one is stored on the sketch panel as a client property and reused, unless the
 * show call passes its own. Table edits keep keys non-empty and unique and keep a blank row at the
 * end for new entries. Ok clears the atom's properties and writes back every keyed row, while
 * Cancel just disposes. setSketchPanel and setAtom must come before show, which dereferences both.
 */
package beldetia.marvin.sketch.swing.modules;

import beldetia.enumeration.homology.HomologyPropertyTypes;
import beldetia.marvin.sketch.swing.SketchPanel;
import beldetia.marvin.sketch.swing.atompropertyeditor.PresentationChooser;
import beldetia.marvin.sketch.swing.modules.atompropertyeditor.PresentationChooserImpl;
import beldetia.marvin.sketch.swing.modules.propertyeditor.editors.PropertyValidationSupport;
import beldetia.marvin.util.CallbackIface;
import beldetia.struc.MolAtom;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Callback for the atom property dialog module.<br>
 * Handles the following callback keys:
 * - setSketchPanel
 * - setAtom
 * - show (optionally with a PresentationChooser)
 */

public class AtomPropertyEditorDialog implements CallbackIface, ActionListener{

	
	private SketchPanel sketchPanel;
	private MolAtom atom = null;
	private JDialog dialog = null;
	
	/**
	 * Dispatches on the key; unknown keys are ignored and every call returns null.
	 */
	public Object callback(String key, Object value) {
		if("setSketchPanel".equals(key)){			
			sketchPanel=(SketchPanel)value;			
		}else if("setAtom".equals(key)){
			atom = (MolAtom)value;		
		}else if("show".equals(key)){
			PresentationChooser chooser = null;
			// The chooser is stored on the panel, so every dialog opened for that panel shares one
			// instance and its editor and renderer caches.
			Object chooserObject=sketchPanel.getClientProperty("beldetia.marvin.sketch.swing.atompropertyeditor.PresentationChooser");			
			if(chooserObject instanceof PresentationChooser){
				chooser = (PresentationChooser)chooserObject;
			}
            
			// The first show for a panel creates the default chooser and stores it, so later shows
			// find it.
			if(chooser == null){				
				chooser = new PresentationChooserImpl();	
                sketchPanel.putClientProperty(
                            "beldetia.marvin.sketch.swing.atompropertyeditor.PresentationChooser",
                            chooser);
			}			
			// A chooser passed as the show value is used for this dialog only and does not replace
			// the stored one.
			buildDialog( value != null && value instanceof PresentationChooser ? (PresentationChooser)value : chooser);
			dialog.pack();
            try {
                // Centers the dialog over the sketch panel by calling the method through
                // reflection; if that throws, the stack trace is printed and the dialog keeps its
                // default position.
                JDialog.class.getMethod("setLocationRelativeTo", new Class[]{Component.class}).invoke(dialog, new Object[]{sketchPanel});
            } catch(Exception e) {
                e.printStackTrace();
            }			
			
			Runnable r = new Runnable(){
				public void run() {
					AtomPropertyEditorDialog.this.showDialog();			
				}			
			};
			// Showing must happen on the event dispatch thread: run directly when already on it,
			// otherwise queued.
			if(SwingUtilities.isEventDispatchThread()){
				r.run();		
			}else{
				SwingUtilities.invokeLater(r);
			}				
		}
		return null;
	}

	/**
	 * Builds a new dialog on every call and replaces the field, so the Ok and Cancel actions
	 * dispose the dialog of the current show.
	 */
	private void buildDialog(PresentationChooser chooser){
		
		FormLayout layout = new FormLayout(
				"4dlu, fill:min:grow, min, 2dlu, min, fill:min:grow, 4dlu",
				"4dlu, fill:min:grow, 2dlu, min, 4dlu");
		// Columns 3 and 5 hold Ok and Cancel, and grouping gives them equal width; the growing
		// columns on either side keep the pair centered.
		layout.setColumnGroups(new int[][] { { 3, 5 } });
		
		
        if(sketchPanel.isParentWindowDialog()) {
            dialog = new JDialog(sketchPanel.getParentDialog());
        } else {
            dialog = new JDialog(sketchPanel.getParentFrame());
        }
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		// Returns focus to the sketch panel when the window is closed from its frame. Ok and
		// Cancel dispose the dialog without this event.
		dialog.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e) {				
				sketchPanel.requestFocus();
			}			
		});
		
		// A map number of 0 adds nothing to the title; map 3 on a C atom gives "Edit properties of
		// atom #3 (C)".
		String mapInfo = (atom.getAtomMap()==0 ? "" : " #"+atom.getAtomMap());
		dialog.setTitle("Edit properties of atom"+mapInfo+" ("+atom.getSymbol()+")");
		dialog.getContentPane().setLayout(layout);

		final JTable table = new JTable(new DefaultTableModel(new Object[]{ "Property key","Property value"},0)
		){
			
			// The key column always uses the chooser's key editor. In the value column the last
			// row gets no editor, so the blank trailing row cannot take a value until it has a
			// key. That null is also what the validation listener skips.
			public TableCellEditor getCellEditor(int row, int column){
				String propKey = getModel().getValueAt(row,0)==null ? "" : getModel().getValueAt(row, 0).toString();
				TableCellEditor result=null;
				if(column==0){
					result = chooser.getPropertyKeyEditor(propKey);					
				}else if(row + 1 != getRowCount()){
					result = chooser.getPropertyValueEditor(propKey); 
				}					
				return result;				
			}
			
			// A null key is looked up as the empty string, so the blank trailing row gets the
			// chooser's fallback renderers.
			public TableCellRenderer getCellRenderer(int row, int column){
				String propKey = getModel().getValueAt(row,0)==null ? "" : getModel().getValueAt(row, 0).toString();				
				if(column==0){
					return chooser.getPropertyKeyRenderer(propKey);					
				}					
				return chooser.getPropertyValueRenderer(propKey); 							
			}
			
			// Row and column are read before the super call because it ends editing and clears
			// them.
			public void editingStopped(ChangeEvent event){
				int row=getEditingRow();
				int col=getEditingColumn();
				super.editingStopped(event);
				if(getValueAt(row,0)==null || getValueAt(row,0).toString().equals("")){
					// empty keys are not accepted
					((DefaultTableModel)getModel()).removeRow(row);
				}else if(col==0){
					// ensure that no 2 entry have same key 
					String key = getValueAt(row, col).toString();					
					// Appends a growing suffix to the typed key until no other row has the result.
					// Renaming a row to "SIZE" while another row holds "SIZE" gives "SIZE2"; if
					// "SIZE2" also exists, the loop restarts and yields "SIZE3".
					String modkey= key;					
					boolean found = true;
					int k=1;
					while(found){
						found = false;					
						for(int i=0;i<getRowCount() && found==false;i++){
							if(modkey.equals(getValueAt(i, 0)) && i!=row ){
								found=true;
								modkey=key+(++k);								
							}
						}																
					}					
					this.setValueAt(modkey,row,0);
				}				
				// always leave an empty row in the last line
				if(getRowCount()==0 || getValueAt(getRowCount()-1,0)!=null)
					((DefaultTableModel)getModel()).addRow(new Object[]{null,null});

			}
		};
        // Existing properties are added first. Reserved keys the atom lacks follow, with null
        // values for the user to fill.
        Set entries = atom.propertySet();
        for (Iterator it = entries.iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry)it.next();
            ((DefaultTableModel)table.getModel()).addRow(new Object[] { e.getKey(), e.getValue() });            
        }	
        String[] reservedKeys = HomologyPropertyTypes.getApplicableReservedPropertyNames(atom);
        for(int i=0;i<reservedKeys.length;i++){
            if(!atom.containsPropertyKey(reservedKeys[i]))
                ((DefaultTableModel)table.getModel()).addRow(new Object[] { reservedKeys[i],  null});            
        }
        
        // Sorts the model's row vectors in place by key. Rows whose keys are not Comparable
        // compare as equal, and the stable sort keeps their order. The direct change raises no
        // event, which is why a structure-changed event is fired afterwards.
        Collections.sort(((DefaultTableModel)table.getModel()).getDataVector(), new Comparator() {
            public int compareRows(Vector row1, Vector row2) {
                if(row1.get(0) instanceof Comparable &&
                                row2.get(0) instanceof Comparable) {
                        return ((Comparable)row1.get(0)).compareTo(row2.get(0));
                } else {
                        return 0;
                }
            }
            public int compare(Object o1, Object o2) {
                return compareRows((Vector)o1, (Vector)o2);
            }
        });
        ((DefaultTableModel)table.getModel()).fireTableStructureChanged();
        // always has an additional empty row at the end
		((DefaultTableModel)table.getModel()).addRow(new Object[] { null, null });
        		
		
		CellConstraints cc = new CellConstraints();		
		JScrollPane scrollPane = new JScrollPane(table,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// Paints the viewport in the table's background, so the area below the last row matches
		// the rows.
		scrollPane.getViewport().setBackground(table.getBackground());
		scrollPane.setMinimumSize(new Dimension(100,200));
		
		JButton okButton = new JButton(new AbstractAction("Ok"){
			public void actionPerformed(ActionEvent ev){
				// Stopping an active edit first commits text that is still being typed and applies
				// the key rules in editingStopped before the rows are read.
				TableCellEditor editor = table.getCellEditor();
				if(editor!=null)
					editor.stopCellEditing();
				// Clearing before rewriting makes rows deleted in the table disappear from the
				// atom; the trailing row has a null key and is skipped.
				atom.clearProperties();
				for(int i=0;i<table.getRowCount();i++){					
					if(table.getValueAt(i,0)!=null){
						atom.putProperty((String)table.getValueAt(i,0),table.getValueAt(i,1));
					}
				}
				dialog.dispose();
			}
			
		});
		
		JButton cancelButton =new JButton(new AbstractAction("Cancel"){
			public void actionPerformed(ActionEvent ev){
				dialog.dispose();
			}			
		});
		
		// On every model change, checks the value editor of each row and stops at the first
		// PropertyValidationSupport editor that reports invalid. Ok is enabled only if none does.
		table.getModel().addTableModelListener(new TableModelListener(){			
			public void tableChanged(TableModelEvent event) {
				//Determine whether the dialog's OK button should be enabled.
				boolean validateResult = true;
				for (int i = 0; i < table.getRowCount() && validateResult; i++) {
					TableCellEditor editor = table.getCellEditor(i, 1);										
					if (editor != null && editor instanceof PropertyValidationSupport) {
						validateResult = ((PropertyValidationSupport) editor).isValid();						
					}
				}
				if (okButton != null) {
					okButton.setEnabled(validateResult);
				}				
			}			
		});	
		
		// The scroll pane spans columns 2 to 6 of the growing row 2; the buttons share row 4.
		dialog.getContentPane().add(scrollPane,cc.xyw(2,2,5));
		dialog.getContentPane().add(okButton,cc.xy(3,4));
		dialog.getContentPane().add(cancelButton,cc.xy(5,4));
	}

	private void showDialog(){		
		dialog.setVisible(true);
	}

	/**
	 * Has no body; both buttons act through their own AbstractAction instances.
	 */
	public void actionPerformed(ActionEvent e) {
	}

}
