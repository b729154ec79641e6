package app.util;

import androidx.core.util.Pools;

/** A simple thread safe pool of objects with a maximum capacity. */
public class SynchronizedPool<T> extends Pools.SimplePool<T> {
  public final Object lock = new Object();

  public SynchronizedPool(int maxPoolSize) {
    super(maxPoolSize);
  }

  @Override
  public T acquire() {
    // Acquire and release both hold this one lock, so they never run at the same time on this
    // pool.
    synchronized (lock) {
      return super.acquire();
    }
  }

  @Override
  public boolean release(T instance) {
    synchronized (lock) {
      return super.release(instance);
    }
  }
}
