/*
 * Sets up atom property tables so that reserved homology keys get dedicated value editors and
 * renderers, plus display labels and help tooltips. The public constructor passes true, so the
 * base class calls the three overrides below to build both maps and the metadata; the protected
 * constructor leaves that choice to subclasses. BRANCHING, RINGTYPE, SATURATION and SIZE use
 * dedicated editor classes. DTCOUNT and TEXTNOTES use a text editor whose check is delegated to
 * HomologyPropertyTypes.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.atom;

import beldetia.enumeration.homology.HomologyPropertyTypes;
import beldetia.marvin.sketch.swing.modules.propertyeditor.PresentationChooser;
import beldetia.marvin.sketch.swing.modules.propertyeditor.atom.editors.HomologyBranchingAtomPropertyEditor;
import beldetia.marvin.sketch.swing.modules.propertyeditor.atom.editors.HomologyRingTypeAtomPropertyEditor;
import beldetia.marvin.sketch.swing.modules.propertyeditor.atom.editors.HomologySaturationAtomPropertyEditor;
import beldetia.marvin.sketch.swing.modules.propertyeditor.atom.editors.HomologySizeAtomPropertyEditor;
import beldetia.marvin.sketch.swing.modules.propertyeditor.editors.AbstractTextBasedPropertyEditor;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AtomPropertyPresentationChooser extends PresentationChooser {

	public AtomPropertyPresentationChooser() {
		super(true);
	}
	
	/**
	 * With false, none of the overrides run, and the base class starts with empty maps and
	 * properties.
	 */
	protected AtomPropertyPresentationChooser(boolean init){
		super(init);
	}

	/* (non-Javadoc)
	 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PresentationChooser#initializeRendererCache()
	 */
	protected Map initializeRendererCache() {
		// Each key gets its own instance here, separate from the editor map's, and the base class
		// casts each value to TableCellRenderer on lookup.
		Map res=new HashMap();
		res.put("BRANCHING", new HomologyBranchingAtomPropertyEditor());
		res.put("RINGTYPE", new HomologyRingTypeAtomPropertyEditor());
		res.put("SATURATION", new HomologySaturationAtomPropertyEditor());
		res.put("SIZE", new HomologySizeAtomPropertyEditor());
		//we use custom editor for DT and TN props
		res.put("DTCOUNT", new AbstractTextBasedPropertyEditor(){
			// Null cell text is checked as an empty string, so null is valid exactly when "" is.
			protected boolean isValid(String test) {
				return HomologyPropertyTypes.DeuteriumTritium.isValidPropertyString(test==null?"":test);
			}
		});
		res.put("TEXTNOTES", new AbstractTextBasedPropertyEditor(){
			protected boolean isValid(String test) {
				return HomologyPropertyTypes.Textnotes.isValidPropertyString(test==null?"":test);
			}
		});
		return res;
	}

	/* (non-Javadoc)
	 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PresentationChooser#initializeEditorCache()
	 */
	protected Map initializeEditorCache() {
		// Same keys as the renderer map, but with fresh instances rather than the renderer map's
		// objects.
		Map res=new HashMap();
		res.put("BRANCHING", new HomologyBranchingAtomPropertyEditor());
		res.put("RINGTYPE", new HomologyRingTypeAtomPropertyEditor());
		res.put("SATURATION", new HomologySaturationAtomPropertyEditor());
		res.put("SIZE", new HomologySizeAtomPropertyEditor());
		//we use custom editor for DT and TN props
		res.put("DTCOUNT", new AbstractTextBasedPropertyEditor(){
			protected boolean isValid(String test) {
				return HomologyPropertyTypes.DeuteriumTritium.isValidPropertyString(test==null?"":test);
			}
		});
		res.put("TEXTNOTES", new AbstractTextBasedPropertyEditor(){
			protected boolean isValid(String test) {
				return HomologyPropertyTypes.Textnotes.isValidPropertyString(test==null?"":test);
			}
		});
		return res;
	}

	/* (non-Javadoc)
	 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PresentationChooser#setUpItemProperties()
	 */
	protected Properties setUpItemProperties() {
		Properties res=new Properties();
		// Every reserved name gets flagged, so the key renderer bolds it and the key editor
		// redirects edits to its value. A reserved name with no .name entry below is shown as its
		// raw key.
		String[] names=HomologyPropertyTypes.getAllReservedPropertyNames();
		for(int i=0;i<names.length;i++){
			res.setProperty(names[i]+".reserved", "true");
		}
		// Labels that the key renderer shows in place of the raw key, used only for reserved keys.
		res.setProperty("BRANCHING.name", "Branching");
		res.setProperty("RINGTYPE.name", "Ring Type");
		res.setProperty("SATURATION.name", "Saturation");
		res.setProperty("SIZE.name", "Size");
		res.setProperty("DTCOUNT.name", "Deuterium or Tritium Count");
		res.setProperty("TEXTNOTES.name", "Additional Text Notes");
		
		// HTML tooltips for reserved keys; &lt; and &gt; escape angle brackets so they appear as
		// text, e.g. D&lt;number range&gt shows D<number range>.
		res.setProperty("BRANCHING.help", "<html><body>Branching property<BR>Values:<br>&nbsp branched <br>&nbsp straight</body></html>");
		res.setProperty("RINGTYPE.help", "<html><body>Ring Type property <br>Values:<br>&nbsp multicyclic <br>&nbsp monocyclic</body></html>");
		res.setProperty("SATURATION.help", "<html><body>Saturation property<BR>Values:<br>&nbsp saturated <br>&nbsp unsaturated</body></html>");
		res.setProperty("SIZE.help", "<html><body>Size property<BR>Specifies the number of carbon atoms.<br>Values: low (1-6), mid (7-10), high (11-)<br>Multiple selections are possible</body></html>");
		res.setProperty("DTCOUNT.help", "<html><body>Deuterium or Tritium Count property<br>Text format:D&lt;number range&gt and/or T&lt;number range&gt<br>e.g. D1-4T3</body></html>");
		res.setProperty("TEXTNOTES.help", "<html><body>Additional Text Notes property<br>Text format: Letters denoting different parameters followed by number ranges." +
				" <br> These entries are separated by commas (,). Specification of attachment atom type is also possible.<br>Possible parameters: " +
				"<dl>" +
				"<dt>E</dt><dd>Number of double bonds</dd>" +
				"<dt>Y</dt><dd>Number of triple bonds</dd>" +
				"<dt>C</dt><dd>Number of carbon atoms</dd>" +
				"<dt>Hetero atom symbol</dt><dd>Number of occurrences of a particular heteroatom</dd>" +
				"<dt>X</dt><dd>Number of occurrences of heteroatoms  not defined otherwise</dd>" +
				"<dt>NR</dt><dd>Number of rings in a ring system</dd>" +
				"<dt>RA</dt><dd>Number of atoms in a ring system</dd>" +
				"<dt>&gt;atomic symbol</dt><dd>Presence of one attachment to the specified atom</dd>" +
				"<dt>&gt&gt;atomic symbol</dt><dd>Presence of more than one attachment <br>to the specified atom</dd>" +
				"</dl> e.g N1-3,NR4,E1-2,&gt&gt;C</body></html>");
		
		// The base class keeps this as itemProperties, read later by the key renderer and key
		// editor.
		return res;
	}
	
}
