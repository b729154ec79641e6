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
        Preconditions.checkElementIndex(index, this.entrySet.count, "index");
        // Entry i uses slots 2i and 2i + 1. For example, entry 3 reads slots 6 and 7.
        int keyIndex = index + index;
        ImmutableMapEntrySet arrayMap = this.entrySet;
        Object key = arrayMap.keysAndValues[keyIndex];
        Objects.requireNonNull(key);
        keyIndex += 1;
        arrayMap = this.entrySet;
        return new AbstractMap.SimpleImmutableEntry(key, Objects.requireNonNull(arrayMap.keysAndValues[keyIndex]));
    }

    @Override
    public final int size() {
        return this.entrySet.count;
    }
}
