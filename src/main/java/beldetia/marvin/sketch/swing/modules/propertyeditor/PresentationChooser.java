/*
 * Decides, cell by cell, which renderer and editor a property table uses. All key cells in column
 * 0 share one renderer and one editor, which read itemProperties: a key with "<key>.reserved" set
 * to true is shown bold under its ".name" label with its ".help" tooltip, and it cannot be edited
 * in place. Value cells are looked up by key in the editor and renderer maps, and fall back to
 * shared plain text components. The constructor fills the three structures once, and the getters
 * only read them afterwards.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Common superclass for all PresentationChooser implementations. Different PropertyContainers (like MolAtom or MolBond) might use
 * different presentations (renderers and cell editors) to emphasize different aspects of the table. PresentationChooser instances 
 * determine which renderers and cell editors will be used by  tables. 
 * 
 *
 */

public abstract class PresentationChooser {
    
    /**
     * Static, so all instances share it; it is returned for any key that has no entry in
     * editorCache.
     */
    private static final TableCellEditor defaultValueEditor=new DefaultCellEditor(new JTextField());
    private static final TableCellRenderer defaultValueRenderer=new DefaultTableCellRenderer();
    
    /**
     * Maps a property key string to the renderer or editor for that key's value cell.
     */
    private Map rendererCache;
    private Map editorCache;
    
    /**
     * Holds per-key metadata as "<key>.reserved", "<key>.name" and "<key>.help" entries.
     */
    private Properties itemProperties;
    
    protected TableCellRenderer propertyKeyRenderer=new DefaultTableCellRenderer(){

        private static final long serialVersionUID = 7670688331831470559L;

        /* (non-Javadoc)
         * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column) {
            JLabel comp= (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // A reserved key such as BRANCHING, with BRANCHING.reserved=true, is drawn as its
            // display name in bold HTML; when no .name entry exists, the raw key is used.
            if(value!=null && Boolean.parseBoolean(itemProperties.getProperty(value.toString()+".reserved", "false"))){
                comp.setEnabled(true);
                comp.setText("<html><b>"+itemProperties.getProperty(value.toString()+".name",value.toString())+"</b></html>");
                comp.setToolTipText(itemProperties.getProperty(value.toString()+".help"));
            }else{
                // The last row with no key is the placeholder for a new property, so it is drawn
                // disabled with a prompt.
                if(row+1==table.getRowCount() && value==null){
                    comp.setText("<Type new property name here>");
                    comp.setToolTipText("Add new property");
                    comp.setEnabled(false);
                }else{
                    comp.setEnabled(true);
                    comp.setToolTipText(comp.getText());
                }
            }                
            return comp;
        }
    };
    
   
    protected TableCellEditor propertyKeyEditor=new DefaultCellEditor(new JTextField()){
        private static final long serialVersionUID = -4304165453900672710L;

        /* (non-Javadoc)
         * @see javax.swing.DefaultCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean, int, int)
         */
        @Override
        public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row,
                int column) {
            // Reserved keys cannot be renamed. Editing moves to column 1 of the same row once the
            // current event finishes, and returning null makes JTable abort the key edit.
            if(value!=null && Boolean.parseBoolean(itemProperties.getProperty(value.toString()+".reserved", "false"))){
                SwingUtilities.invokeLater(new Runnable(){
                    
                    public void run() {
                        table.editCellAt(row, 1);
                    }
                    
                });
                return null;
            }else{
                return super.getTableCellEditorComponent(table, value, isSelected, row, column);
            }
        }
        
    };

    /**
     * With init true, the subclass hooks run here, during superclass construction, so they cannot
     * rely on subclass fields. With false, the structures start empty, every key is ordinary and
     * gets the default value components.
     */
    public PresentationChooser(boolean init){
        if(init){
            itemProperties=this.setUpItemProperties();
            rendererCache=initializeRendererCache();
            editorCache=initializeEditorCache();
        }else{
            itemProperties=new Properties();
            rendererCache=new HashMap();
            editorCache=new HashMap();
        }
    }
    
    protected abstract Properties setUpItemProperties();
    
    protected abstract Map initializeRendererCache();
    
    protected abstract Map initializeEditorCache();
    
    public TableCellRenderer getPropertyKeyRenderer(){
        return propertyKeyRenderer;
    }
    
    public TableCellEditor getPropertyKeyEditor(){
        return propertyKeyEditor;
    }
    
    /**
     * The key is the row's context id; a key not in the map, including null, gets the shared text
     * field editor.
     */
    public TableCellEditor getPropertyValueEditor(String key){
        if(editorCache.containsKey(key))
            return (TableCellEditor)editorCache.get(key);
        return defaultValueEditor;
    }
    
    public TableCellRenderer getPropertyValueRenderer(String key){
        if(rendererCache.containsKey(key))
            return (TableCellRenderer)rendererCache.get(key);
        return defaultValueRenderer;
    }
}
