/*
 * Live key view over any Map: size, emptiness, membership, removal and clearing all go straight to
 * the map, so changes show on both sides.
 */
package collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * Key set view of a map (Guava's Maps.KeySet): reads and removals go to the map.
 */
public class MapKeySet extends AbstractSet {
    public final Map map;

    public MapKeySet(Map map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        // Iteration uses the map's own key set, so removal through the iterator follows that map's
        // rules.
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean contains(@CheckForNull Object object) {
        return map.containsKey(object);
    }

    @Override
    public boolean remove(@CheckForNull Object object) {
        // Checking contains first gives the right answer even when the key maps to null, where
        // map.remove alone would return null either way.
        if (contains(object)) {
            map.remove(object);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
