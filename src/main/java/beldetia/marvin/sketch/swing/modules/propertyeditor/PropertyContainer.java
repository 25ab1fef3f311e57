/*
 * Declares a string-keyed property store with put, get, remove, count and clear operations, and
 * exposes the object that owns the properties through getDelegate.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor;

import java.util.Set;

/**
 * A common interface to handle key-value properties.
 */
public interface PropertyContainer {
	
	public Set propertySet();
	
	public Set propertyKeySet();
	
	public Object removeProperty(String key);
	
	public boolean containsPropertyKey(String key);
	
	public int propertyCount();
	
	public Object getProperty(String key);

	public void putProperty(String key, Object value);
	
	public void clearProperties();
	
	public Object getDelegate();

}
