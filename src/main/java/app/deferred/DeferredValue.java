/*
 * Pairs a nullable getter with a Handler callback, so work can wait for a value and then read it
 * from its holder.
 */
package app.deferred;

/**
 * A value that may become available only later.
 */
public interface DeferredValue<T> {

  /** Work to run once the value is available; it receives the value's holder. */
  interface Handler<T> {
    void handle(DeferredValue<T> value);
  }

  /** The value, or null while it is not available yet. */
  T get();
}
