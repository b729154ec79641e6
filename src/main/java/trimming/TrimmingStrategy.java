/*
 * Single-method contract that FallbackTrimmingStrategy implements; trim returns the trace to use.
 */
package trimming;

/**
 * A way to shorten a stack trace that is too deep.
 */
public interface TrimmingStrategy {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
