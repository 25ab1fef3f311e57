/*
 * A single check that an editor can make on its current value.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.editors;

public interface PropertyValidationSupport {
     public boolean isValid();
 }
