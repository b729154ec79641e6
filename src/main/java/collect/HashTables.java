/*
 * Static helpers for a chained hash layout: hash spreads a key's hash code, and remove walks one
 * bucket chain to unlink a matching entry. The bucket array and each entry's link share one mask.
 * The low bits of an entry link the chain, while the high bits of the hash filter candidates
 * cheaply before equals runs.
 */
package collect;

/**
 * Hash table layout shared by CompactMap and its entry set (Guava's CompactHashing). The table
 * is an int[] of buckets, each holding 1 + the index of its first entry (0 when empty). An entry's
 * int keeps the bits of its hash above the mask and, within the mask, 1 + the index of the next
 * entry in the same bucket (0 at the chain's end).
 */
public final class HashTables {
    private HashTables() {}

    /** The key's hash code, spread so that the low bits (the bucket) depend on all of them. */
    public static int hash(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        // Multiplies, rotates left by 15, then multiplies again; a null key hashes to 0 and stays
        // 0 after mixing.
        return 0x1b873593 * Integer.rotateLeft(hash * 0xcc9e2d51, 15);
    }

    /**
     * Unlinks from its bucket chain the entry holding key, and value too when values is not null.
     * Returns the entry's index, or -1 when there is no such entry. The arrays' slot is left for
     * the caller to fill.
     */
    public static int remove(Object key, Object value, int mask, Object table, int[] entries,
            Object[] keys, Object[] values) {
        int hash = hash(key);
        int[] buckets = (int[]) table;
        int bucket = hash & mask;
        int next = buckets[bucket];
        int previous = -1;
        while (next != 0) {
            int index = next - 1;
            int entry = entries[index];
            // Comparing the stored high hash bits first skips equals for most entries that merely
            // share the bucket.
            if ((entry & ~mask) == (hash & ~mask) && ObjectUtils.equal(key, keys[index])
                    && (values == null || ObjectUtils.equal(value, values[index]))) {
                // Example with mask 7: a bucket holding 3 starts at index 2. If entries[2] has low
                // bits 5, removing index 2 stores 5 in the bucket, and the chain now starts at
                // index 4.
                if (previous == -1) {
                    buckets[bucket] = entry & mask;
                } else {
                    // A middle entry is bypassed: the previous entry keeps its own high hash bits
                    // and takes over the removed entry's next link.
                    entries[previous] = (entries[previous] & ~mask) | (entry & mask);
                }
                return index;
            }
            previous = index;
            next = entry & mask;
        }
        return -1;
    }
}
