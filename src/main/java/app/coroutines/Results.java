/*
 * Lets Java code ask a Result held as a plain Object for its failure. A Result.Failure instance
 * yields its exception; anything else, whether a success value or null, yields null.
 */
package app.coroutines;

import kotlin.Result;

/**
 * Reads a kotlin.Result in its unboxed form, as Java code holds it.
 */
public final class Results {
    private Results() {
    }

    // Result.exceptionOrNull: the exception of a failure, null for a success
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
