package e9;

/**
 * The state of a coroutine result that failed (kotlinx.coroutines' CompletedExceptionally):
 * a holds the cause.
 */
public class j_2 {
    public final Throwable a;
    public final boolean handled;

    // defaultsMask bit 2 leaves handled at its default, false
    public j_2(Throwable cause, boolean handled, int defaultsMask) {
        this.a = cause;
        this.handled = (defaultsMask & 2) == 0 && handled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + a + "]";
    }
}
