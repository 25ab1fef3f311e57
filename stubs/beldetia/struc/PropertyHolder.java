/*
 * Part of the stand-in for the chemical structure library: the key/value properties that atoms
 * and bonds carry. A property put with a null value is kept.
 */
package beldetia.struc;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

abstract class PropertyHolder {

    private final Map<String, Object> properties = new LinkedHashMap<>();

    public Set propertySet() {
        return properties.entrySet();
    }

    public Set propertyKeySet() {
        return properties.keySet();
    }

    public Object removeProperty(String key) {
        return properties.remove(key);
    }

    public boolean containsPropertyKey(String key) {
        return properties.containsKey(key);
    }

    public int propertyCount() {
        return properties.size();
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void putProperty(String key, Object value) {
        properties.put(key, value);
    }

    public void clearProperties() {
        properties.clear();
    }
}
