/*
 * Small immutable map stored as one alternating key/value array and searched by linear scan.
 */
package collect;

import javax.annotation.CheckForNull;

/**
 * Immutable map whose size mappings lie in one array as key 0, value 0, key 1, value 1 and so
 * on. Keys are distinct and neither keys nor values are null; get compares keys with equals.
 */
public final class RegularImmutableMap extends ImmutableMap {
    public final transient Object[] keysAndValues;
    private final transient int size;

    public RegularImmutableMap(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }

    @Override
    @CheckForNull
    public Object get(@CheckForNull Object key) {
        if (key == null) {
            return null;
        }
        // Only the first size pairs are scanned. Example: for [a, 1, b, 2] with size 2, get(b)
        // misses at slot 0, matches at slot 2 and returns slot 3, which holds 2. The comparison
        // uses the argument's equals.
        for (int i = 0; i < size; i++) {
            if (key.equals(keysAndValues[2 * i])) {
                return keysAndValues[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public int size() {
        return size;
    }
}
