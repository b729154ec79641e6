/*
 * Keeps one public counter of all values. decrementTotalSize subtracts the count it is given, e.g.
 * 5 minus 2 leaves 3.
 */
package collect;

/**
 * Base of a multimap kept as a map from each key to the collection of its values (Guava's
 * AbstractMapBasedMultimap); totalSize counts the values of all keys.
 */
public abstract class AbstractMultimap {
    public int totalSize;

    /** Called when count values leave the multimap other than through its own methods. */
    public static void decrementTotalSize(AbstractMultimap multimap, int count) {
        multimap.totalSize -= count;
    }
}
