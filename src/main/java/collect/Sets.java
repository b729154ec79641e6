/*
 * Static Set-contract helpers on which any Set can build its equals and hashCode.
 */
package collect;

import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * The Set contract's equals and hashCode, for sets that build them on size, contains and
 * iteration (Guava's Sets helpers).
 */
public final class Sets {
    private Sets() {}

    /** Sum of the element hashes, a null element counting 0. */
    public static int hashCodeImpl(Set set) {
        int hash = 0;
        for (Object element : set) {
            // Int addition wraps on overflow, just as the contract's sum does in Java.
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    /** True when object is a Set of the same size whose elements set all contains. */
    public static boolean equalsImpl(Set set, @CheckForNull Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set other = (Set) object;
            try {
                // Equal sizes plus containment mean the same elements, since a set holds no
                // duplicates.
                return set.size() == other.size() && set.containsAll(other);
            } catch (NullPointerException | ClassCastException e) {
                // The other set holds elements this one cannot be asked about.
                return false;
            }
        }
        return false;
    }
}
