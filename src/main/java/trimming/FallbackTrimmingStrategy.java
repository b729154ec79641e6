/*
 * Shortens only traces longer than depth, keeping frames from both ends.
 */
package trimming;

/**
 * Cuts a trace down to depth frames by dropping its middle: the first half (rounded up) and the
 * last half of the frames stay.
 */
public final class FallbackTrimmingStrategy implements TrimmingStrategy {
    private final int depth;

    /** kind tells which merged class this is; trimming does not depend on it. */
    public FallbackTrimmingStrategy(int depth, int kind) {
        this.depth = depth;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        // A trace within depth comes back as the same array, not a copy.
        if (stackTrace.length <= depth) {
            return stackTrace;
        }
        // With depth 5 and 8 frames, back is 2 and front is 3, so frames 0-2 and 6-7 are kept.
        int back = depth / 2;
        int front = depth - back;
        StackTraceElement[] trimmed = new StackTraceElement[depth];
        System.arraycopy(stackTrace, 0, trimmed, 0, front);
        System.arraycopy(stackTrace, stackTrace.length - back, trimmed, front, back);
        return trimmed;
    }
}
