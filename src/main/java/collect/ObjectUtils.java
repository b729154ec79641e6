package collect;

import javax.annotation.CheckForNull;

/**
 * Null-safe equality and the non-negative count check used by the collections here.
 */
public final class ObjectUtils {
    private ObjectUtils() {}

    /** True when both are null or a.equals(b). */
    public static boolean equal(@CheckForNull Object a, @CheckForNull Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** Returns value, or throws IllegalArgumentException when it is negative. */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
