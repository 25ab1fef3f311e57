/*
 * Stand-in for the sketcher's module callback interface (the host program is not part of this
 * project): the sketcher drives a module by calling it with a key and a value.
 */
package beldetia.marvin.util;

public interface CallbackIface {

    public Object callback(String key, Object value);

}
