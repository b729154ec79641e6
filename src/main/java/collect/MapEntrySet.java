/*
 * Entry-set view that reads and writes through to a CompactMap. Each query or removal first calls
 * delegateOrNull. When that returns a map, the call goes to that map's own entry set. Otherwise
 * the view works directly on the CompactMap's hash table and its parallel entries, keys and values
 * arrays. A removal through this view lowers the map's count and calls onModified.
 */
package collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class MapEntrySet extends AbstractSet {
    public final CompactMap map;

    public MapEntrySet(CompactMap compactMap) {
        super();
        this.map = compactMap;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        // A non-null delegate means a plain Map holds the data, and that Map answers the query.
        Map map = this.map.delegateOrNull();
        if (map != null) {
            return map.entrySet().contains(object);
        }
        // Objects that are not Map.Entry instances are never reported as contained.
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            // An entry matches only when its key is found and the stored value equals the entry's
            // value under ObjectUtils.equal.
            int index = this.map.indexOf(entry.getKey());
            if (index != -1 && ObjectUtils.equal(CompactMap.valueAt(this.map, index), entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        CompactMap compactMap = this.map;
        Map map = compactMap.delegateOrNull();
        // With no delegate, EntryIterator walks the compact arrays by position.
        return map != null ? map.entrySet().iterator() : new EntryIterator(compactMap);
    }

    @Override
    public final boolean remove(@CheckForNull Object object) {
        Map map = this.map.delegateOrNull();
        if (map != null) {
            return map.entrySet().remove(object);
        }
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            CompactMap owner = this.map;
            // With no table allocated, the call returns false without reading any arrays.
            if (owner.tableNotAllocated()) {
                return false;
            }
            // The mask and all four arrays are passed together to HashTables.remove, so they must
            // all come from the same map state.
            int mask = owner.hashMask();
            Object key = entry.getKey();
            Object value = entry.getValue();
            Object table = this.map.table;
            Objects.requireNonNull(table);
            int[] entries = this.map.entries;
            Objects.requireNonNull(entries);
            Object[] keys = this.map.keys;
            Objects.requireNonNull(keys);
            Object[] values = this.map.values;
            Objects.requireNonNull(values);
            // Returns the entry index of the slot that matched both key and value, or -1 if no
            // slot matched.
            int index = HashTables.remove(key, value, mask, table, entries, keys, values);
            if (index == -1) {
                return false;
            }
            // removeEntry receives the index while count still includes the removed entry; count
            // is lowered only afterwards.
            this.map.removeEntry(index, mask);
            CompactMap updated = this.map;
            updated.count--;
            updated.onModified();
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
