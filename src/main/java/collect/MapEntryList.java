package collect;

import java.util.AbstractMap;
import java.util.Objects;

/**
 * Entry view of an ImmutableArrayMap, whose keys and values alternate in a single array.
 */
public final class MapEntryList extends ImmutableList {
    public final ImmutableArrayMap map;

    public MapEntryList(ImmutableArrayMap arrayMap) {
        super();
        this.map = arrayMap;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.map.count, "index");
        // Entry i uses slots 2i and 2i + 1. For example, entry 3 reads slots 6 and 7.
        int keyIndex = index + index;
        ImmutableArrayMap arrayMap = this.map;
        Object key = arrayMap.keysAndValues[keyIndex];
        Objects.requireNonNull(key);
        keyIndex += 1;
        arrayMap = this.map;
        return new AbstractMap.SimpleImmutableEntry(key, Objects.requireNonNull(arrayMap.keysAndValues[keyIndex]));
    }

    @Override
    public final int size() {
        return this.map.count;
    }
}
