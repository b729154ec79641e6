/*
 * Gives every immutable set here the Set contract's equality and hash by handing both to Sets,
 * which builds them on size, contains and iteration.
 */
package collect;

import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * Immutable set (Guava's ImmutableSet): equal to any Set with the same elements, and hashed as
 * Set.hashCode says.
 */
public abstract class ImmutableSet extends ImmutableCollection implements Set {

    @Override
    public boolean equals(@CheckForNull Object object) {
        return Sets.equalsImpl(this, object);
    }

    @Override
    public int hashCode() {
        // The sum of the element hashes, so it matches HashSet or any other Set holding the same
        // elements.
        return Sets.hashCodeImpl(this);
    }
}
