/*
 * Base iterator that visits a CompactMap by position, 0 through count-1. Subclasses turn a
 * position into the element to return through elementAt. The iterator is fail-fast: next and
 * remove compare the map's modCount with the value captured at construction and throw
 * ConcurrentModificationException when they differ.
 */
package collect;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class MapIterator implements Iterator {
    /**
     * Position returned by the last call to next, or -1 before any next or right after remove.
     */
    public int currentIndex;
    public int expectedModCount;
    public final CompactMap map;
    /**
     * Position the next call to next will return, or -1 once the iterator is exhausted.
     */
    public int nextIndex;

    public MapIterator(CompactMap map) {
        this.map = map;
        this.expectedModCount = map.modCount;
        // An empty map starts exhausted, so hasNext is false at once.
        this.nextIndex = map.isEmpty() ? -1 : 0;
        this.currentIndex = -1;
    }

    public abstract Object elementAt(int index);

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        Object element = this.elementAt(this.currentIndex = this.nextIndex);
        CompactMap map = this.map;
        int following = this.nextIndex + 1;
        // Example: with count 3, after position 2 is returned, following is 3, so nextIndex
        // becomes -1.
        this.nextIndex = following >= map.count ? -1 : following;
        return element;
    }

    @Override
    public final void remove() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Preconditions.checkState(this.currentIndex >= 0, "no calls to next() since the last call to remove()");
        // Keeps pace with the step the map adds to its modification count.
        this.expectedModCount += 32;
        CompactMap map = this.map;
        // Removal goes through the map by key. Stepping nextIndex back one keeps the position in
        // step with the map, which now has one entry fewer. Example: after position 1 is returned,
        // nextIndex is 2; remove sets it to 1.
        map.remove(CompactMap.keyAt(map, this.currentIndex));
        this.nextIndex--;
        // Resetting currentIndex makes a second remove without a call to next fail the checkState
        // above.
        this.currentIndex = -1;
    }
}
