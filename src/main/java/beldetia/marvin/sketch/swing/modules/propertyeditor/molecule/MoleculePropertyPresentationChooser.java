/*
 * Supplies the renderers and editors for molecule properties, keyed by property type. The keys
 * come from getPropType on a sample instance of each of the four property classes. These match the
 * context ids that MoleculePropertyEditorTable reports. The type strings are never written out
 * here.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.molecule;

import beldetia.marvin.sketch.swing.modules.propertyeditor.PresentationChooser;
import beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.editors.MBooleanPropEditor;
import beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.editors.MDoublePropEditor;
import beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.editors.MIntegerPropEditor;
import beldetia.marvin.sketch.swing.modules.propertyeditor.molecule.editors.MStringPropEditor;
import beldetia.struc.prop.MBooleanProp;
import beldetia.struc.prop.MDoubleProp;
import beldetia.struc.prop.MIntegerProp;
import beldetia.struc.prop.MStringProp;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MoleculePropertyPresentationChooser extends PresentationChooser {
    public MoleculePropertyPresentationChooser() {
        // Passes true as the init flag.
        super(true);
    }

    public MoleculePropertyPresentationChooser(boolean init) {
        super(init);
    }

    protected Properties setUpItemProperties() {
        // No item properties are set up; the result is always empty.
        return new Properties();
    }

    protected Map initializeRendererCache() {
        // Each of the four types maps to its own editor instance.
        Map map = new HashMap();

        map.put(new MStringProp("").getPropType(), new MStringPropEditor());
        map.put(new MIntegerProp(0).getPropType(), new MIntegerPropEditor());
        map.put(new MDoubleProp("0.0").getPropType(), new MDoublePropEditor());
        map.put(new MBooleanProp(false).getPropType(), new MBooleanPropEditor());

        return map;
    }

    protected Map initializeEditorCache() {
        // These instances are separate from the renderer cache, so rendering and editing do not
        // share editor objects.
        Map map = new HashMap();

        map.put(new MStringProp("").getPropType(), new MStringPropEditor());
        map.put(new MIntegerProp(0).getPropType(), new MIntegerPropEditor());
        map.put(new MDoubleProp("0.0").getPropType(), new MDoublePropEditor());
        map.put(new MBooleanProp(false).getPropType(), new MBooleanPropEditor());

        return map;
    }
}
