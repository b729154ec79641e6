package app.util2;

import app.pool.ObjectPool;

/** A simple thread safe pool of objects with a maximum capacity. */
public class SynchronizedPool<T> extends ObjectPool {
  public final Object lock = new Object();

  public SynchronizedPool(int maxPoolSize) {
    super(maxPoolSize, 1);
  }

  @Override
  public T acquire() {
    // Acquire and release both hold this one lock, so they never run at the same time on this
    // pool.
    synchronized (lock) {
      return (T) super.acquire();
    }
  }

  @Override
  public boolean release(Object instance) {
    synchronized (lock) {
      return super.release(instance);
    }
  }
}
