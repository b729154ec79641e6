/*
 * Every public operation first checks for a flooded LinkedHashMap delegate and forwards to it;
 * otherwise it works on the arrays. put allocates four-slot arrays on first use, walks the key's
 * bucket chain through the next links kept in entries, and then overwrites a value, floods, or
 * appends at index count, growing the arrays and rehashing first when needed. remove lets
 * HashTables.remove find the entry, then removeEntry compacts the arrays so live entries stay at
 * indices 0 to count-1.
 */
package collect;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * Hash map kept in dense arrays (Guava's CompactHashMap): entry i has keys[i], values[i] and
 * entries[i] for i below count, and table (laid out as HashTables says) finds an entry from its
 * key's hash. Removing an entry moves the last one into its slot. modCount holds the table's
 * size as a power of two in its low 5 bits and grows by 32 on each structural change. When one
 * bucket's chain grows too long (hash flooding) the map moves its entries to a LinkedHashMap,
 * which table then holds and every operation uses.
 */
public class CompactMap extends AbstractMap {
    /**
     * Flooding starts when the walk through a new key's bucket has passed this many entries
     * without a match.
     */
    private static final int MAX_CHAIN = 9;

    /**
     * Holds an int[] of bucket heads (index+1, with 0 for empty), or the flooded map, or null
     * before the first put and after clearing a flooded map.
     */
    @CheckForNull public Object table;
    /**
     * entries[i] keeps the hash bits above the mask in its high bits and the next entry's index+1
     * in its low bits, with 0 ending the chain.
     */
    @CheckForNull public int[] entries;
    @CheckForNull public Object[] keys;
    @CheckForNull public Object[] values;
    public int modCount;
    /**
     * Number of live entries. It is not updated while a delegate holds them, which is why size()
     * asks the delegate.
     */
    public int count;

    /** The LinkedHashMap that holds the entries after hash flooding, else null. */
    @CheckForNull
    public Map delegateOrNull() {
        return table instanceof Map ? (Map) table : null;
    }

    /** True until the first put allocates the arrays. */
    public boolean tableNotAllocated() {
        return table == null;
    }

    /**
     * Example: low bits 2 give mask 3 for four buckets, and bits 3 give mask 7.
     */
    public int hashMask() {
        return (1 << (modCount & 31)) - 1;
    }

    /**
     * Adding 32 leaves the low 5 bits, and so the mask, unchanged.
     */
    public void onModified() {
        modCount += 32;
    }

    /**
     * Meaningful only for index below count and before flooding, while keys is still an array.
     */
    public static Object keyAt(CompactMap map, int index) {
        return map.keys[index];
    }

    public static Object valueAt(CompactMap map, int index) {
        return map.values[index];
    }

    /** Index of the entry holding key, or -1. */
    public int indexOf(@CheckForNull Object key) {
        if (tableNotAllocated()) {
            return -1;
        }
        int hash = HashTables.hash(key);
        int mask = hashMask();
        int next = ((int[]) table)[hash & mask];
        while (next != 0) {
            int index = next - 1;
            int entry = entries[index];
            // Comparing the stored high hash bits first skips equals for most keys that share this
            // bucket but differ in hash.
            if ((entry & ~mask) == (hash & ~mask) && ObjectUtils.equal(key, keys[index])) {
                return index;
            }
            next = entry & mask;
        }
        return -1;
    }

    @Override
    public int size() {
        Map delegate = delegateOrNull();
        return delegate != null ? delegate.size() : count;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean containsKey(@CheckForNull Object key) {
        Map delegate = delegateOrNull();
        return delegate != null ? delegate.containsKey(key) : indexOf(key) != -1;
    }

    @Override
    @CheckForNull
    public Object get(@CheckForNull Object key) {
        Map delegate = delegateOrNull();
        if (delegate != null) {
            return delegate.get(key);
        }
        int index = indexOf(key);
        // null means either a missing key or a key mapped to null.
        return index == -1 ? null : values[index];
    }

    @Override
    @CheckForNull
    public Object put(Object key, Object value) {
        if (tableNotAllocated()) {
            table = new int[4];
            entries = new int[4];
            keys = new Object[4];
            values = new Object[4];
            // Sets the low bits to 2, so the mask is 3 for the four buckets just made; the counter
            // bits are kept.
            modCount = (modCount & ~31) | 2;
        }
        Map delegate = delegateOrNull();
        if (delegate != null) {
            return delegate.put(key, value);
        }
        int hash = HashTables.hash(key);
        int mask = hashMask();
        int next = ((int[]) table)[hash & mask];
        int chain = 0;
        while (next != 0) {
            int index = next - 1;
            // Overwriting an existing key's value is not a structural change, so modCount stays
            // the same.
            if ((entries[index] & ~mask) == (hash & ~mask) && ObjectUtils.equal(key, keys[index])) {
                Object old = values[index];
                values[index] = value;
                return old;
            }
            next = entries[index] & mask;
            chain++;
        }
        // Example: with 9 entries of other keys in the bucket, the existing entries are copied in
        // index order, and then the new key is put into the delegate.
        if (chain >= MAX_CHAIN) {
            Map flooded = new LinkedHashMap();
            for (int i = 0; i < count; i++) {
                flooded.put(keys[i], values[i]);
            }
            table = flooded;
            // Dropping the arrays means every later call goes through the delegate.
            entries = null;
            keys = null;
            values = null;
            onModified();
            return flooded.put(key, value);
        }
        int index = count;
        // When full, the arrays double: 4, 8, 16 slots.
        if (index == keys.length) {
            int capacity = 2 * index;
            entries = Arrays.copyOf(entries, capacity);
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        // An entry's next link must fit in the mask, so the table grows before count passes it.
        if (index + 1 > mask) {
            // Example: with mask 3 and count 3, the new link would be 4, which does not fit in
            // 0b11, so the table grows to 8 buckets with mask 7.
            rehash((modCount & 31) + 1);
            mask = hashMask();
        }
        int[] buckets = (int[]) table;
        // The new entry goes to the front of its bucket's chain and keeps the hash bits above the
        // mask.
        entries[index] = (hash & ~mask) | buckets[hash & mask];
        buckets[hash & mask] = index + 1;
        keys[index] = key;
        values[index] = value;
        count++;
        onModified();
        return null;
    }

    /**
     * Rebuilds every chain for a table of 2^bits buckets from the keys alone, so chain order is
     * not kept. Only the low 5 bits of modCount change.
     */
    private void rehash(int bits) {
        int mask = (1 << bits) - 1;
        int[] buckets = new int[mask + 1];
        for (int i = 0; i < count; i++) {
            int hash = HashTables.hash(keys[i]);
            entries[i] = (hash & ~mask) | buckets[hash & mask];
            buckets[hash & mask] = i + 1;
        }
        table = buckets;
        modCount = (modCount & ~31) | bits;
    }

    @Override
    @CheckForNull
    public Object remove(@CheckForNull Object key) {
        Map delegate = delegateOrNull();
        if (delegate != null) {
            return delegate.remove(key);
        }
        if (tableNotAllocated()) {
            return null;
        }
        int mask = hashMask();
        int index = HashTables.remove(key, null, mask, table, entries, keys, null);
        if (index == -1) {
            return null;
        }
        Object old = values[index];
        removeEntry(index, mask);
        // count drops only after removeEntry, which relies on count still including the removed
        // entry to find the last one.
        count--;
        onModified();
        return old;
    }

    /**
     * Fills the slot of the entry at index, already unlinked from its chain, with the last entry
     * (count still includes the removed one), relinking the last entry's chain to its new index.
     */
    public void removeEntry(int index, int mask) {
        int last = count - 1;
        if (index < last) {
            Object key = keys[last];
            keys[index] = key;
            values[index] = values[last];
            entries[index] = entries[last];
            int[] buckets = (int[]) table;
            int bucket = HashTables.hash(key) & mask;
            // If last heads its bucket, the bucket now points at index. Otherwise the walk finds
            // the link that pointed at last and repoints it, keeping that link's hash bits.
            // Example: with count 5 and index 1 removed, the link to 5 becomes a link to 2.
            if (buckets[bucket] == last + 1) {
                buckets[bucket] = index + 1;
            } else {
                int previous = buckets[bucket] - 1;
                while ((entries[previous] & mask) != last + 1) {
                    previous = (entries[previous] & mask) - 1;
                }
                entries[previous] = (entries[previous] & ~mask) | (index + 1);
            }
        }
        // Clearing the old last slot drops its references and leaves count-1 live entries.
        keys[last] = null;
        values[last] = null;
        entries[last] = 0;
    }

    @Override
    public void clear() {
        if (tableNotAllocated()) {
            return;
        }
        onModified();
        if (delegateOrNull() != null) {
            // The next put starts over with fresh arrays.
            table = null;
        } else {
            // Capacity and mask are kept; only the used part of the arrays and all the buckets are
            // zeroed.
            Arrays.fill(keys, 0, count, null);
            Arrays.fill(values, 0, count, null);
            Arrays.fill(entries, 0, count, 0);
            Arrays.fill((int[]) table, 0);
        }
        count = 0;
    }

    @Override
    public Set entrySet() {
        return new MapEntrySet(this);
    }
}
