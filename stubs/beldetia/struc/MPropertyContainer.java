/*
 * Stand-in for the chemical structure library's molecule property container: typed properties by
 * key, in the order they were set. setObject wraps a plain value in the property of its type;
 * setting null removes the key.
 */
package beldetia.struc;

import beldetia.struc.prop.MBooleanProp;
import beldetia.struc.prop.MDoubleProp;
import beldetia.struc.prop.MIntegerProp;
import beldetia.struc.prop.MStringProp;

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
        } else if (value instanceof MProp) {
            properties.put(key, (MProp) value);
        } else if (value instanceof Integer) {
            properties.put(key, new MIntegerProp((Integer) value));
        } else if (value instanceof Double) {
            properties.put(key, new MDoubleProp((Double) value));
        } else if (value instanceof Boolean) {
            properties.put(key, new MBooleanProp((Boolean) value));
        } else {
            properties.put(key, new MStringProp(value.toString()));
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
