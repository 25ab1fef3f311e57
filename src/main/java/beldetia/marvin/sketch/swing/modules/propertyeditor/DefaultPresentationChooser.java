package beldetia.marvin.sketch.swing.modules.propertyeditor;

import java.util.Map;
import java.util.Properties;

/**
 * Simple PresentationChooser implementation. All keys will be rendered the same way as they will be in normal JTables 
 * while all values will be edited by a simple text based editor. Use this presentation chooser if you don't know
 * which are the possible keys.
 * 
 */
public class DefaultPresentationChooser extends PresentationChooser {

    public DefaultPresentationChooser() {
        super(false);
    }

    @Override
    protected Properties setUpItemProperties() {
        return null;
    }

    @Override
    protected Map initializeRendererCache() {
        return null;
    }

    @Override
    protected Map initializeEditorCache() {
        return null;
    }

}
