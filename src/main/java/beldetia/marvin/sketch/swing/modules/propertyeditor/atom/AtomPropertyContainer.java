package beldetia.marvin.sketch.swing.modules.propertyeditor.atom;

import beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer;
import beldetia.struc.MolAtom;

import java.util.Set;

/**
 * 
 * Wrapper for MolAtom instances for general usage, when MolAtom properties are handled like in the other
 * built in implementations (but directly).
 * 
 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer
 *
 */
public class AtomPropertyContainer implements PropertyContainer {

	private MolAtom delegate;
	
	public AtomPropertyContainer(MolAtom atom){
		this.delegate=atom;
	}
	
	public MolAtom getDelegate() {
		return delegate;
	}

	/* (non-Javadoc)
	 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer#propertySet()
	 */
	public Set propertySet() {
		return delegate.propertySet();
	}

	/* (non-Javadoc)
	 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer#propertyKeySet()
	 */
	public Set propertyKeySet() {
		return delegate.propertyKeySet();
	}

	/* (non-Javadoc)
	 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer#removeProperty(java.lang.String)
	 */
	public Object removeProperty(String key) {
		return delegate.removeProperty(key);
	}

	/* (non-Javadoc)
	 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer#containsPropertyKey(java.lang.String)
	 */
	public boolean containsPropertyKey(String key) {
		return delegate.containsPropertyKey(key);
	}

	/* (non-Javadoc)
	 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer#propertyCount()
	 */
	public int propertyCount() {
		return delegate.propertyCount();
	}

	/* (non-Javadoc)
	 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer#getProperty(java.lang.String)
	 */
	public Object getProperty(String key) {
		return delegate.getProperty(key);
	}

	/* (non-Javadoc)
	 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer#putProperty(java.lang.String, java.lang.Object)
	 */
	public void putProperty(String key, Object value) {
		delegate.putProperty(key, value);
	}

	/* (non-Javadoc)
	 * @see beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer#clearProperties()
	 */
	public void clearProperties() {
		delegate.clearProperties();
	}
}
