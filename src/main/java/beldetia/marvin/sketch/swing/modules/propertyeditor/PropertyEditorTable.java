package beldetia.marvin.sketch.swing.modules.propertyeditor;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Custom JTable implementation for handling property containers. This component will always leave an empty row at the bottom 
 * for adding a new property. When no data exists - proposing a way to fill this row - should be used.
 */
public abstract class PropertyEditorTable extends JTable{
    
	private PresentationChooser presentationChooser;
	
	public PropertyEditorTable(TableModel dm,PresentationChooser presentationChooser){
		super(dm);
		this.presentationChooser=presentationChooser;
	}
	
	protected abstract String getPropertyContextId(int row);
    
    public void editingStopped(ChangeEvent e){
        int row=getEditingRow();
        int column=getEditingColumn();
        super.editingStopped(e);
        
        if(getValueAt(row, 0)==null || getValueAt(row, 0).toString().equals("")){
            ((DefaultTableModel)getModel()).removeRow(row);
        }else if(column==0){
            //make it so that property keys will always be unique...
            String key,candidate;
            key=candidate=getValueAt(row,column).toString();
            int count=1;
            boolean uniq=false;
            while(!uniq){
                uniq=true;
                for (int i = 0; i < getRowCount() && uniq; i++) {
                    if (candidate.equals(getValueAt(i, 0)) && i!=row) {
                        uniq=false;
                        candidate=key+(++count);
                    }
                }
            }
            setValueAt(candidate,row,0);
        }
        
        if(getRowCount()==0 || getValueAt(getRowCount()-1, 0)!=null && !getValueAt(getRowCount()-1, 0).toString().isEmpty()){
            //TODO what if col count != 2?
            ((DefaultTableModel)getModel()).addRow(new Object[]{null,null});
        }
    }
    
    public TableCellEditor getCellEditor(int row, int column){
    	TableCellEditor res=null;
        if(column==0){
            res=presentationChooser.getPropertyKeyEditor();
        }else{
        	if(row+1!=getRowCount()){
        		res=presentationChooser.getPropertyValueEditor(getPropertyContextId(row));
        	}
        }
        return res;
    }
    
    public TableCellRenderer getCellRenderer(int row, int column){
        if(column==0)
            return presentationChooser.getPropertyKeyRenderer();
        else
            return presentationChooser.getPropertyValueRenderer(getPropertyContextId(row));
    }

}
