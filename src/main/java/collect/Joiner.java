/*
 * Joins the string forms of an iterable's elements into one String, with the separator between
 * neighbours. For example, elements "a", 1 and "b" with a newline separator give "a\n1\nb".
 */
package collect;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class Joiner {
    public Object separator;

    /**
     * Any mode except 1 sets the separator to a newline. Mode 1 leaves it null unless it is
     * assigned later.
     */
    public Joiner(int mode) {
        if (mode != 1) {
            this.separator = "\n";
            return;
        }
    }

    public String join(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        StringBuilder builder = new StringBuilder();
        try {
            // An empty iterable returns "". The first element is appended before the loop, so the
            // separator goes only between elements.
            if (iterator.hasNext()) {
                Object object = iterator.next();
                // A null element makes requireNonNull throw NullPointerException, which ends the
                // join.
                Objects.requireNonNull(object);
                ((Appendable) builder).append(object instanceof CharSequence ? (CharSequence) object : object.toString());
                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) (String) this.separator);
                    Object next = iterator.next();
                    Objects.requireNonNull(next);
                    ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder's append methods do not throw IOException; this catch is there only
            // because Appendable declares it.
            throw new AssertionError(e);
        }
        return builder.toString();
    }
}
