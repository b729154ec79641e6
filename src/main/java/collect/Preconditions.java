/*
 * Static checks that throw with index messages; the message helpers are called only for the
 * failing cases.
 */
package collect;

/**
 * Argument and state checks with Guava's messages: index checks throw
 * IndexOutOfBoundsException, checkState throws IllegalStateException, and a negative size
 * throws IllegalArgumentException.
 */
public final class Preconditions {
    private Preconditions() {}

    /** Checks that start to end is a range within a list or string of the given size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        // Example: start 2, end 1, size 5 fails; badPositionIndexes finds both indexes inside 0 to
        // 5 and reports "end index (1) must not be less than start index (2)".
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(badPositionIndexes(start, end, size));
        }
    }

    private static String badPositionIndexes(int start, int end, int size) {
        // The start index is blamed first, so start 6 and end 7 on size 5 give a message naming
        // the start index.
        if (start < 0 || start > size) {
            return badPositionIndex(start, size, "start index");
        }
        if (end < 0 || end > size) {
            return badPositionIndex(end, size, "end index");
        }
        return "end index (" + end + ") must not be less than start index (" + start + ")";
    }

    /** The message for a position index outside 0 to size. */
    public static String badPositionIndex(int index, int size, String desc) {
        // Meant only for an index already outside 0 to size; an index inside that range would
        // still get the "greater than" message.
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        // A negative size gives IllegalArgumentException rather than an index message.
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into "null" instead of failing.
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /** Checks that index is an element of a list or string of the given size, and returns it. */
    public static int checkElementIndex(int index, int size, String desc) {
        // Valid indexes run from 0 to size - 1; for example, index 3 on size 3 gives "index (3)
        // must be less than size (3)".
        if (index < 0 || index >= size) {
            if (index < 0) {
                throw new IndexOutOfBoundsException(desc + " (" + index + ") must not be negative");
            }
            // Checked after the negative-index test, so a negative index is reported first even
            // when the size is negative.
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }
}
