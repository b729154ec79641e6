/*
 * For each index the base iterator visits, yields an entry tied to the live CompactMap rather than
 * a copy. Each entry remembers its key and the slot where it was found. Reads and writes first try
 * that slot and fall back to a key search when the slot no longer holds the key. When the map has
 * switched to a delegate Map, all value access goes through that map instead of the arrays.
 */
package collect;

import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * Iterator over a CompactMap's entries. Each entry reads and writes through to the map, finding
 * its key again if the entry has moved to another slot.
 */
public final class EntryIterator extends MapIterator {

    public EntryIterator(CompactMap map) {
        super(map);
    }

    @Override
    public Object elementAt(int index) {
        return new LiveEntry(map, index);
    }

    /**
     * key is fixed at creation; index is a cached slot that locate refreshes.
     */
    private static final class LiveEntry implements Map.Entry {
        private final CompactMap map;
        private final Object key;
        private int index;

        LiveEntry(CompactMap map, int index) {
            this.map = map;
            this.key = CompactMap.keyAt(map, index);
            this.index = index;
        }

        @Override
        public Object getKey() {
            return key;
        }

        /**
         * Example: an entry made at index 3 fails the range test once the map's count falls to 3,
         * so indexOf finds the key's current slot. An index of -1 is searched again on every call,
         * so a key put back later is found.
         */
        private int locate() {
            if (index == -1 || index >= map.count || !ObjectUtils.equal(key, CompactMap.keyAt(map, index))) {
                index = map.indexOf(key);
            }
            return index;
        }

        @Override
        @CheckForNull
        public Object getValue() {
            Map delegate = map.delegateOrNull();
            if (delegate != null) {
                return delegate.get(key);
            }
            int at = locate();
            return at == -1 ? null : CompactMap.valueAt(map, at);
        }

        @Override
        @CheckForNull
        public Object setValue(Object value) {
            Map delegate = map.delegateOrNull();
            if (delegate != null) {
                return delegate.put(key, value);
            }
            int at = locate();
            if (at == -1) {
                // The key was removed meanwhile: the value goes back in as a new entry.
                map.put(key, value);
                return null;
            }
            // Writes straight into the values array, which leaves the key's slot and its bucket
            // chain unchanged.
            Object old = map.values[at];
            map.values[at] = value;
            return old;
        }

        /**
         * Follows the Map.Entry contract, so this entry equals any other entry with an equal key
         * and an equal current value; the value is read afresh on each call.
         */
        @Override
        public boolean equals(@CheckForNull Object object) {
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            Map.Entry other = (Map.Entry) object;
            return ObjectUtils.equal(key, other.getKey()) && ObjectUtils.equal(getValue(), other.getValue());
        }

        @Override
        public int hashCode() {
            Object value = getValue();
            // The Map.Entry hash is the key's hash XOR the value's hash, with null counting as 0;
            // it changes whenever the value changes.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            return key + "=" + getValue();
        }
    }
}
