/*
 * Read-only list base that builds the whole List contract on size() and get(int). Lookup,
 * equality, hashing, copying and iteration all derive from those two calls, and every mutator
 * throws UnsupportedOperationException. fromArray returns the shared EMPTY list for length 0;
 * otherwise it passes the array and length to RegularImmutableList. Empty lists share one
 * EMPTY_ITERATOR, and subList returns this or EMPTY where it can instead of making a SubList.
 */
package collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList
  extends ImmutableCollection
  implements List, RandomAccess {

  /**
   * Shared by every empty list so listIterator allocates nothing for them; it sits over EMPTY at
   * position 0.
   */
  public static final UnmodifiableListIterator EMPTY_ITERATOR =
    new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

  public static ImmutableList fromArray(Object[] elements, int length) {
    // Whatever array is passed, length 0 always yields the one shared EMPTY instance.
    if (length == 0) return RegularImmutableList.EMPTY;
    return new RegularImmutableList(elements, length);
  }

    @Override
    @Deprecated
  public final void add(int index, Object element) {
    throw new UnsupportedOperationException();
  }

    @Override
    @Deprecated 
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override 
    public final boolean contains(@CheckForNull Object object) {
        // indexOf returns -1 for null, so contains(null) is false.
        return indexOf(object) >= 0;
    }

    // Copies the elements into the array from offset on and returns the offset after the last one.
    @Override 
    public int copyInto(Object[] target, int offset) {
        int length = size();
        for (int i = 0; i < length; i++) {
            // target must have room up to offset + size(); for example, offset 2 with 3 elements
            // fills slots 2 to 4 and returns 5.
            target[offset + i] = get(i);
        }
        return offset + length;
  }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        // Any List with the same elements in the same order is equal, not just another
        // ImmutableList.
        if (obj instanceof List) {
            List<?> that = (List<?>) obj;
            int size = size();
            if (size != that.size()) {
                return false;
            }
            // Random-access lists are compared by index; any other list is walked with iterators,
            // since get(i) there may have to traverse from the start.
            if (that instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!ObjectUtils.equal(get(i), that.get(i))) {
                        return false;
                    }
                }
                return true;
            } else {
                Iterator<?> it1 = iterator();
                Iterator<?> it2 = that.iterator();
                while (it1.hasNext()) {
                    // Fails as soon as the other list runs out or an element differs.
                    if (!(it2.hasNext() && (ObjectUtils.equal(it1.next(), it2.next())))) {
                        return false;
                    }  
                }
                // Once this list is exhausted, the other must be too.
                return !it2.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            // Uses the 31-based formula that List specifies, so equal lists of other classes hash
            // alike; for example, element hashes 1 and 2 give 31*(31*1+1)+2 = 994.
            hashCode = 31 * hashCode + get(i).hashCode();
        }
        return hashCode;
    }

    @Override 
    public final int indexOf(@CheckForNull Object object) {
        // Null is never found; matches use object.equals(get(i)), and the first match wins.
        if (object == null) return -1;
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) return i;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() { return listIterator(0); }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Throws unless 0 <= fromIndex <= toIndex <= size().
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // Given the check above, this holds only for subList(0, size()), which returns this list
        // itself.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }
    
    @Override
    public final int lastIndexOf(@CheckForNull Object object) {
        if (object == null) return -1;
        // Scans from the end, so with duplicates the highest index is returned.
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) return i;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator()  { return listIterator(0); }

    @Override public final UnmodifiableListIterator listIterator(int index) {
        int size = size();
        // index may equal size, which puts the cursor after the last element.
        if (index < 0 || index > size)
            throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(index, size, "index"));
        // An empty list gets the shared iterator; by then index can only be 0.
        return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, index);
    }

    @Override
    @Deprecated 
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

}
