/*
 * Supplies the cell editors and renderers for the atom property table. One key editor and one key
 * renderer serve every row, while value editors and renderers are looked up by property name, with
 * static text-field defaults for any other name. A Properties table with "<name>.reserved",
 * "<name>.name" and "<name>.help" entries marks reserved names and holds their display names and
 * tooltips, and both key components consult it. The public constructor fills the caches and
 * properties. The protected one called with false leaves them empty for a subclass to fill.
 */
package beldetia.marvin.sketch.swing.modules.atompropertyeditor;

import beldetia.enumeration.homology.HomologyPropertyTypes;
import beldetia.marvin.sketch.swing.atompropertyeditor.PresentationChooser;
import beldetia.marvin.sketch.swing.modules.propertyeditor.editors.AbstractTextBasedPropertyEditor;
import beldetia.marvin.sketch.swing.modules.propertyeditor.atom.editors.HomologyBranchingAtomPropertyEditor;
import beldetia.marvin.sketch.swing.modules.propertyeditor.atom.editors.HomologyRingTypeAtomPropertyEditor;
import beldetia.marvin.sketch.swing.modules.propertyeditor.atom.editors.HomologySaturationAtomPropertyEditor;
import beldetia.marvin.sketch.swing.modules.propertyeditor.atom.editors.HomologySizeAtomPropertyEditor;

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
* Default implementation of the PresentationChooser interface.
* Provides dedicated editors and renderers for the property value column of known properties.
* Also provides an HTML renderer for the property name column in case the property is one of the reserved names.
*/
public class PresentationChooserImpl implements PresentationChooser{
	/**
	 * Static, so every instance and every table shares this one text-field editor and renderer.
	 */
	protected final static TableCellEditor defaultEditor = new DefaultCellEditor(new JTextField());
	protected final static TableCellRenderer defaultRenderer = new DefaultTableCellRenderer();

	/**
	 * Maps a property name to its value renderer and editor. Each map holds its own instances, so
	 * an editor and a renderer never share one component.
	 */
	protected final Map rendererCache = new HashMap();
	protected final Map editorCache = new HashMap();

	protected final Properties itemProperties = new Properties();

	protected final TableCellRenderer propertyKeyRenderer = new DefaultTableCellRenderer(){
		private static final long serialVersionUID = 7670688331831470559L;
		// A reserved key is drawn bold under its display name, with its help text as tooltip. A
		// null key on the last row shows a disabled placeholder. Any other key shows its own text
		// as tooltip.
		public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column){
			JLabel result = (JLabel) super.getTableCellRendererComponent(
					table, value, isSelected, hasFocus, row, column);
			if(value != null && Boolean.parseBoolean(itemProperties.getProperty(value.toString()+".reserved","false"))){
				result.setEnabled(true);
				// Falls back to the key itself when no ".name" entry exists; "SIZE" renders as
				// "<html><b>Size</b></html>".
				result.setText("<html><b>"+itemProperties.getProperty(value.toString()+".name",value.toString())+"</b></html>");
				result.setToolTipText(itemProperties.getProperty(value.toString()+".help"));
			}else{
				// The placeholder needs both the last row and a null key, so a reserved key on the
				// last row still renders by the first branch.
				if(row+1==table.getRowCount() && value == null){
					result.setText("<Type new property name here>");
					result.setToolTipText("Add new property");
					result.setEnabled(false);
				}else{
					result.setEnabled(true);
					result.setToolTipText(result.getText());
				}
			}
			return result;
		}
	};


	/**
	 * For a reserved key no component is returned, so the key cell is not edited and reserved
	 * names cannot be renamed. Instead, editing moves to the value cell of the same row.
	 */
	protected final TableCellEditor propertyKeyEditor = new DefaultCellEditor(new JTextField()){
		private static final long serialVersionUID = -4304165453900672710L;
		public Component getTableCellEditorComponent(JTable table,
				                                 Object value,
				                                 boolean isSelected,
				                                 final int row,
				                                 int column){
			if(value != null && Boolean.parseBoolean(itemProperties.getProperty(value.toString()+".reserved","false"))){				
				// Deferred so the value-cell edit starts only after the current edit attempt has
				// ended.
				SwingUtilities.invokeLater(new Runnable(){					
					public void run() {
						table.editCellAt(row, 1);						
					}					
				});
				return null;				
			}
			return super.getTableCellEditorComponent(table, value, isSelected, row, column);
		}
	};
	/**
	 * Builds a fully filled chooser with the six known property editors and all reserved-name
	 * metadata.
	 */
	public PresentationChooserImpl(){
		this(true);
	}
	/**
	 * With false, the caches and itemProperties stay empty, so every key gets the defaults and the
	 * plain key renderer.
	 */
	protected PresentationChooserImpl(boolean init){
		if(init){

			editorCache.put("BRANCHING",new HomologyBranchingAtomPropertyEditor());
			editorCache.put("RINGTYPE",new HomologyRingTypeAtomPropertyEditor());
			editorCache.put("SATURATION",new HomologySaturationAtomPropertyEditor());
			editorCache.put("SIZE",new HomologySizeAtomPropertyEditor());
			// The value is valid only if DeuteriumTritium accepts it; a null value is checked as
			// the empty string.
			editorCache.put("DTCOUNT",new AbstractTextBasedPropertyEditor(){
                protected boolean isValid(String valuestring) {
                    return HomologyPropertyTypes.DeuteriumTritium.isValidPropertyString(valuestring == null ? "" : valuestring);
                }
            });
			// Same pattern as above, with Textnotes checking the string.
			editorCache.put("TEXTNOTES",new AbstractTextBasedPropertyEditor(){
                protected boolean isValid(String valuestring) {
                    return HomologyPropertyTypes.Textnotes.isValidPropertyString(valuestring == null ? "" : valuestring);
                }
            });

			// New instances rather than the editors above, so rendering other cells does not
			// disturb a cell being edited.
			rendererCache.put("BRANCHING",new HomologyBranchingAtomPropertyEditor());
			rendererCache.put("RINGTYPE",new HomologyRingTypeAtomPropertyEditor());
			rendererCache.put("SATURATION",new HomologySaturationAtomPropertyEditor());
			rendererCache.put("SIZE",new HomologySizeAtomPropertyEditor());
			rendererCache.put("DTCOUNT",new AbstractTextBasedPropertyEditor(){
                protected boolean isValid(String valuestring) {
                    return HomologyPropertyTypes.DeuteriumTritium.isValidPropertyString(valuestring == null ? "" : valuestring);
                }
            });
            rendererCache.put("TEXTNOTES",new AbstractTextBasedPropertyEditor(){
                protected boolean isValid(String valuestring) {
                    return HomologyPropertyTypes.Textnotes.isValidPropertyString(valuestring == null ? "" : valuestring);
                }
            });
			
			// Every reserved name is flagged, including any without a ".name" or ".help" entry;
			// those show the raw key and no tooltip.
			String[] allReservedPropName = HomologyPropertyTypes.getAllReservedPropertyNames();
			for(int i=0;i<allReservedPropName.length;i++)
				itemProperties.setProperty(allReservedPropName[i]+".reserved","true");
			
			itemProperties.setProperty("BRANCHING.name","Branching");
			itemProperties.setProperty("RINGTYPE.name","Ring Type");
			itemProperties.setProperty("SATURATION.name","Saturation");
			itemProperties.setProperty("SIZE.name","Size");
			itemProperties.setProperty("DTCOUNT.name","Deuterium or Tritium Count");
			itemProperties.setProperty("TEXTNOTES.name","Additional Text Notes");

			// HTML help texts for the key cell tooltips, looked up by the key renderer as
			// "<name>.help".
			itemProperties.setProperty("BRANCHING.help","<html><body>Branching property<BR>Values:<br>&nbsp branched <br>&nbsp straight</body></html>");
			itemProperties.setProperty("RINGTYPE.help","<html><body>Ring Type property <br>Values:<br>&nbsp multicyclic <br>&nbsp monocyclic</body></html>");
			itemProperties.setProperty("SATURATION.help","<html><body>Saturation property<BR>Values:<br>&nbsp saturated <br>&nbsp unsaturated</body></html>");
			itemProperties.setProperty("SIZE.help","<html><body>Size property<BR>Specifies the number of carbon atoms.<br>Values: low (1-6), mid (7-10), high (11-)<br>Multiple selections are possible</body></html>");
			itemProperties.setProperty("DTCOUNT.help","<html><body>Deuterium or Tritium Count property<br>Text format:D&lt;number range&gt and/or T&lt;number range&gt<br>e.g. D1-4T3</body></html>");
			itemProperties.setProperty("TEXTNOTES.help","<html><body>Additional Text Notes property<br>Text format: Letters denoting different parameters followed by number ranges." +
					" <br> These entries are separated by commas (,). Specification of attachment atom type is also possible." +
					"<br>Possible parameters: "+
							"<dl>" +
							"<dt>E</dt>" +
							"<dd>Number of double bonds</dd>"+
							"<dt>Y</dt>"+
							"<dd>Number of triple bonds</dd>"+
							"<dt>C</dt>"+
							"<dd>Number of carbon atoms</dd>"+
							"<dt>Hetero atom symbol</dt>"+
							"<dd>Number of occurrences of a particular heteroatom</dd>"+
							"<dt>X</dt>"+
							"<dd>Number of occurrences of heteroatoms  not defined otherwise</dd>"+
							"<dt>NR</dt>"+
							"<dd>Number of rings in a ring system</dd>"+
							"<dt>RA</dt>"+
							"<dd>Number of atoms in a ring system</dd>"+
							"<dt>&gt;atomic symbol</dt>"+
							"<dd>Presence of one attachment to the specified atom</dd>"+
							"<dt>&gt&gt;atomic symbol</dt>"+
							"<dd>Presence of more than one attachment <br>to the specified atom</dd>"+
							"</dl> e.g N1-3,NR4,E1-2,&gt&gt;C"+
					"</body></html>");
			
		}		
	}

	/**
	 * The key is ignored; every row shares one key editor, which checks reservedness itself.
	 */
	public TableCellEditor getPropertyKeyEditor(String key) {
		return propertyKeyEditor;
	}
	public TableCellRenderer getPropertyKeyRenderer(String key) {
		return propertyKeyRenderer;
	}
	/**
	 * Names without a cached editor, including the empty string used for a null key, get the
	 * shared text-field editor.
	 */
	public TableCellEditor getPropertyValueEditor(String key) {
		if(editorCache.containsKey(key))
			return (TableCellEditor)editorCache.get(key);
		else			
			return defaultEditor;
	}
	/**
	 * Same lookup as the editor, falling back to the shared default renderer.
	 */
	public TableCellRenderer getPropertyValueRenderer(String key) {
		if(rendererCache.containsKey(key))
			return (TableCellRenderer)rendererCache.get(key);
		else
			return defaultRenderer;
	}	

}
