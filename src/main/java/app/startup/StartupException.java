/*
 * Unchecked exception that AppInitializer uses to wrap class lookup, construction and initializer
 * failures, including detected cycles.
 */
package app.startup;

public final class StartupException extends RuntimeException {
    public StartupException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public StartupException(String message) {
        super(message);
    }

    public StartupException(Throwable throwable) {
        super(throwable);
    }
}
