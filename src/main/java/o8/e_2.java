package o8;

import kotlin.Result;

/**
 * Reads a kotlin.Result in its unboxed form, as Java code holds it.
 */
public final class e_2 {
    private e_2() {
    }

    // Result.exceptionOrNull: the exception of a failure, null for a success
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
