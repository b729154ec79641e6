/*
 * Key-set view over a multimap's backing map from each key to its value collection. Removing a key
 * empties that key's collection and lowers the multimap's total size by its count, keeping the
 * total in step with the map. Iteration wraps the backing map's entry iterator in a
 * KeySetIterator. Membership, equality and hashing delegate to the backing map's own key set.
 */
package collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class KeySetView extends MapKeySet {
    public final AbstractMultimap multimap;

    public KeySetView(AbstractMultimap multimap, Map map) {
        super(map);
        this.multimap = multimap;
    }

    @Override
    public final Iterator iterator() {
        return new KeySetIterator(this, map.entrySet().iterator());
    }

    @Override
    public final boolean remove(@CheckForNull Object obj) {
        // The removed value is the key's collection; null means the key was absent.
        Collection collection = (Collection) map.remove(obj);
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            // For example, a key with 3 values lowers the total by 3, and the call returns true.
            AbstractMultimap.decrementTotalSize(multimap, size);
            // A key mapped to an empty collection is still removed but reports false.
            if (size > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void clear() {
        // Removes keys one at a time through this view's iterator rather than clearing the backing
        // map directly.
        Iterator it = iterator();
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        return this == obj || map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return map.keySet().hashCode();
    }

}
