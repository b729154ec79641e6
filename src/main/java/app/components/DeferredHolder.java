/*
 * Keeps a write-once value and a list of callbacks waiting for it, guarded by the holder's own
 * lock. whenReady and set decide under that lock whether a handler is queued or run now. They run
 * handlers only after leaving the lock, so a slow handler does not block other callers. Each
 * handler runs once, on the thread that calls set or whenReady.
 */
package app.components;

import java.util.ArrayList;
import java.util.List;

import app.deferred.DeferredValue;

/**
 * Holds a value that is set later. Handlers given before the value is set are queued and run when it
 * is set; handlers given afterwards run at once.
 */
public class DeferredHolder<T> implements DeferredValue<T> {

  private final List<Handler<T>> pending = new ArrayList<>();
  /**
   * Volatile, so get() sees a value set on another thread without taking the lock. Null means not
   * set yet.
   */
  private volatile T value;

  @Override
  public T get() {
    return value;
  }

  public void whenReady(Handler<T> handler) {
    synchronized (this) {
      if (value == null) {
        pending.add(handler);
        return;
      }
    }
    handler.handle(this);
  }

  /** Sets the value once and runs the queued handlers, in the order they were given. */
  public void set(T newValue) {
    List<Handler<T>> ready;
    synchronized (this) {
      if (value != null) {
        throw new IllegalStateException("The value can be set only once.");
      }
      value = newValue;
      ready = new ArrayList<>(pending);
      pending.clear();
    }
    for (Handler<T> handler : ready) {
      handler.handle(this);
    }
  }
}
