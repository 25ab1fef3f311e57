/*
 * Adapts a MolBond to the PropertyContainer interface so the generic property editor can read and
 * write bond properties. Every method forwards directly to the wrapped bond, and getDelegate
 * returns the bond itself to callers such as the bond dialog's title.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.bond;

import beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer;
import beldetia.struc.MolBond;

import java.util.Set;

/**
 * Bond property container.
 *
 */
public class BondPropertyContainer implements PropertyContainer {

    /**
     * Set only by the constructor. If it is null, every forwarding method throws
     * NullPointerException.
     */
    private MolBond bond = null;
    
    /**
     * Constructs a bond property container.
     * @param bond MolBond whose properties we want to edit.
     */
    public BondPropertyContainer(MolBond bond) {
        this.bond = bond;
    }

    @Override
    public Set propertySet() {
        return bond.propertySet();
    }

    @Override
    public Set propertyKeySet() {
        return bond.propertyKeySet();
    }

    @Override
    public Object removeProperty(String key) {
        return bond.removeProperty(key);
    }

    @Override
    public boolean containsPropertyKey(String key) {
        return bond.containsPropertyKey(key);
    }

    @Override
    public int propertyCount() {
        return bond.propertyCount();
    }

    @Override
    public Object getProperty(String key) {
        return bond.getProperty(key);
    }

    @Override
    public void putProperty(String key, Object value) {
        bond.putProperty(key, value);
    }

    @Override
    public void clearProperties() {
        bond.clearProperties();
    }

    /**
     * The return type is narrowed to MolBond, so callers get the bond without casting the result.
     */
    @Override
    public MolBond getDelegate() {
        return bond;
    }

}
