/*
 * Stand-in for the chemical structure library's molecule property container: typed properties by
 * key, in the order they were set. Setting null removes the key.
 */
package beldetia.struc;

import java.util.LinkedHashMap;
import java.util.Map;

public class MPropertyContainer {

    private final Map<String, MProp> properties = new LinkedHashMap<>();

    public String[] getKeys() {
        return properties.keySet().toArray(new String[0]);
    }

    public MProp get(String key) {
        return properties.get(key);
    }

    public void setObject(String key, Object value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, (MProp) value);
        }
    }

    public void remove(MProp prop) {
        properties.values().remove(prop);
    }

    public int size() {
        return properties.size();
    }

    public void clear() {
        properties.clear();
    }
}
