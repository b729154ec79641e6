/*
 * Read-only set view of a RegularImmutableMap's entries. Its fields are public so that
 * MapEntryList can read the pairs directly, and each iterator call builds a fresh MapEntryList
 * over this set.
 */
package collect;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * Entry set of a RegularImmutableMap: count entries whose keys and values alternate in
 * keysAndValues, listed through MapEntryList.
 */
public final class ImmutableMapEntrySet extends ImmutableSet {
    public final transient RegularImmutableMap map;
    public final transient Object[] keysAndValues;
    public final transient int count;

    public ImmutableMapEntrySet(RegularImmutableMap map, Object[] keysAndValues, int count) {
        this.map = map;
        this.keysAndValues = keysAndValues;
        this.count = count;
    }

    @Override
    public Iterator iterator() {
        return new MapEntryList(this).iterator();
    }

    @Override
    public boolean contains(@CheckForNull Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object value = entry.getValue();
            // An entry is contained when its value equals the map's value for its key. Since the
            // map has no null values, an entry with a null value is never contained, and a missing
            // key gets null from get and so answers false.
            return value != null && value.equals(map.get(entry.getKey()));
        }
        return false;
    }

    @Override
    public int size() {
        return count;
    }
}
