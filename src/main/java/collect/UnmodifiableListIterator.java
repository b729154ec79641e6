/*
 * Base for read-only list iterators: subclasses supply the traversal, while the three mutators are
 * final and always throw, so no subclass can enable them.
 */
package collect;

import java.util.ListIterator;

/**
 * ListIterator that cannot change its list: add, set and remove throw
 * UnsupportedOperationException.
 */
public abstract class UnmodifiableListIterator implements ListIterator {

    /**
     * Deprecated turns calls to these methods into compile-time warnings, since such a call can
     * never succeed.
     */
    @Override
    @Deprecated
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
