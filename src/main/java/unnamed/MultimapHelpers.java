/*
 * Static pass-throughs to a Guava ListMultimap for reading, removing or replacing all values under
 * one key. Each returns the collection that the multimap call gives back.
 */
package unnamed;

import com.google.common.collect.ListMultimap;

import java.util.Collection;

public abstract class MultimapHelpers {
    public static Collection getValues(ListMultimap multimap, Object key) {
        return multimap.get(key);
    }
    public static Collection removeValues(ListMultimap multimap, Object key) {
        return multimap.removeAll(key);
    }
    public static Collection replaceValues(ListMultimap multimap, Object key, Iterable values) {
        return multimap.replaceValues(key, values);
    }
}
