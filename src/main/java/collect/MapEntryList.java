/*
 * List view that builds a new immutable entry on each get instead of storing entry objects,
 * reading both halves of the entry from the shared array.
 */
package collect;

import java.util.AbstractMap;
import java.util.Objects;

/**
 * Entry view of an ImmutableMapEntrySet, whose keys and values alternate in a single array.
 */
public final class MapEntryList extends ImmutableList {
    public final ImmutableMapEntrySet entrySet;

    public MapEntryList(ImmutableMapEntrySet entrySet) {
        super();
        this.entrySet = entrySet;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against count, the number of entries, not against the array length,
        // which is twice as large.
        Preconditions.checkElementIndex(index, this.entrySet.count, "index");
        // Example: index 3 reads the key at slot 6 and the value at slot 7.
        int keyIndex = index + index;
        Object key = this.entrySet.keysAndValues[keyIndex];
        // A null key or null value throws NullPointerException instead of yielding an entry that
        // holds null.
        Objects.requireNonNull(key);
        return new AbstractMap.SimpleImmutableEntry(key, Objects.requireNonNull(this.entrySet.keysAndValues[keyIndex + 1]));
    }

    @Override
    public final int size() {
        return this.entrySet.count;
    }
}
