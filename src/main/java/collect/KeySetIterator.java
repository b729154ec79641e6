/*
 * Iterates the keys of a multimap's key set by walking its entry iterator, where each entry maps a
 * key to a collection of values. remove deletes the current entry, lowers the multimap's total
 * size by that collection's size and empties the collection. Each call to next allows at most one
 * remove.
 */
package collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * Key-only iterator whose removal keeps the owning multimap's total value count in step with its
 * entries.
 */
public final class KeySetIterator implements Iterator {
    public final Iterator delegate;
    /**
     * Null before the first next and again after each remove.
     */
    @CheckForNull public Map.Entry currentEntry;
    public final KeySetView owner;

    public KeySetIterator(KeySetView keySet, Iterator entryIterator) {
        this.owner = keySet;
        this.delegate = entryIterator;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        // The entry is kept so remove() can reach the key's value collection; callers only see the
        // key.
        Map.Entry next = (Map.Entry) delegate.next();
        currentEntry = next;
        return next.getKey();
    }

    @Override
    public final void remove() {
        Preconditions.checkState(currentEntry != null, "no calls to next() since the last call to remove()");
        // The value collection is taken from the entry before delegate.remove takes that entry out
        // of the map.
        Collection collection = (Collection) currentEntry.getValue();
        delegate.remove();
        // The size must be read before clear(), which would make it zero and leave the total
        // unchanged.
        AbstractMultimap.decrementTotalSize(owner.multimap, collection.size());
        collection.clear();
        // Resetting to null makes a second remove() without next() fail the check above.
        currentEntry = null;
    }
}
