package beldetia.marvin.sketch.swing.modules.propertyeditor;

/**
 * Interface defining minimal functionality for all dialogs (how ever
 * they are implemented) to work with the plugin
 */
public interface PropertyEditorDialog {
	
    public void showDialog();

    public boolean needHistorize();
	
}
