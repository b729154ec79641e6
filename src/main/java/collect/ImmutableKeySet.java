/*
 * Read-only set of a RegularImmutableMap's keys: iteration and size come from the key list, and
 * membership comes from a map lookup.
 */
package collect;

import java.util.Iterator;

import javax.annotation.CheckForNull;

/**
 * Key set of a RegularImmutableMap: iterates the map's key list and asks the map for contains.
 */
public final class ImmutableKeySet extends ImmutableSet {
    private final transient RegularImmutableMap map;
    private final transient KeysOrValuesList list;

    public ImmutableKeySet(RegularImmutableMap map, KeysOrValuesList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public Iterator iterator() {
        return list.iterator();
    }

    @Override
    public boolean contains(@CheckForNull Object object) {
        // The map holds no null values, so a non-null result means the key is present. A null
        // argument answers false because get returns null for it.
        return map.get(object) != null;
    }

    @Override
    public int size() {
        return list.size();
    }
}
