/*
 * Adapts a Molecule's property container to the PropertyContainer interface. Reads, puts and
 * clears go straight to molecule.properties(). The two set views are built from a fresh copy of
 * all key/value pairs.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.molecule;

import beldetia.marvin.sketch.swing.modules.propertyeditor.PropertyContainer;
import beldetia.struc.MProp;
import beldetia.struc.MPropertyContainer;
import beldetia.struc.Molecule;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MoleculePropertyContainer implements PropertyContainer {
    private Molecule molecule = null;

    public MoleculePropertyContainer(Molecule molecule) {
        this.molecule = molecule;
    }

    /**
     * The set comes from a new HashMap, so changes to it never reach the molecule.
     */
    public Set propertySet() {
        return toMap(molecule.properties()).entrySet();
    }

    public Set propertyKeySet() {
        return toMap(molecule.properties()).keySet();
    }

    public Object removeProperty(String key) {
        // The key is first looked up and then removed by the property object it names. The found
        // object is returned.
        MProp prop = molecule.properties().get(key);
        molecule.properties().remove(prop);
        return prop;
    }

    public boolean containsPropertyKey(String key) {
        // A linear scan with equals over all keys.
        String [] keys = molecule.properties().getKeys();
        for (String k : keys) {
            if (k.equals(key)) {
                return true;
            }
        }
        return false;
    }

    public int propertyCount() {
        return molecule.properties().size();
    }

    public Object getProperty(String key) {
        return molecule.properties().get(key);
    }

    public void putProperty(String key, Object value) {
        molecule.properties().setObject(key, value);
    }

    public void clearProperties() { molecule.properties().clear();}

    public Molecule getDelegate() {
        return molecule;
    }

    /**
     * Copies each key and its value in the order of getKeys. A later duplicate key would overwrite
     * an earlier one.
     */
    private Map toMap(MPropertyContainer container) {
        Map map = new HashMap();
        for (String key : container.getKeys()) {
            map.put(key, container.get(key));
        }

        return map;
    }

}
