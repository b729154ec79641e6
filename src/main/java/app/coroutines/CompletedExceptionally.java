/*
 * Wraps a failure so it can sit in a result slot that may otherwise hold a plain value.
 * DispatchedContinuation stores it there, and DispatchedTask reads the cause back out.
 */
package app.coroutines;

/**
 * The state of a coroutine result that failed (kotlinx.coroutines' CompletedExceptionally):
 * cause holds the failure.
 */
public class CompletedExceptionally {
    public final Throwable cause;
    public final boolean handled;

    // defaultsMask bit 2 leaves handled at its default, false
    public CompletedExceptionally(Throwable cause, boolean handled, int defaultsMask) {
        this.cause = cause;
        // handled true with mask 2 gives false; with mask 0 it stays true.
        this.handled = (defaultsMask & 2) == 0 && handled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + cause + "]";
    }
}
