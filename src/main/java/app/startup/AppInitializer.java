/*
 * Runs the startup initializers named in a metadata bundle, each at most once and after its
 * dependencies. getInstance builds one shared instance. discoverAndInitialize collects every key
 * whose value equals the androidx_startup string and whose class is a StartupInitializer, then
 * passes each one to doInitialize. doInitialize creates the initializer, recurses into its
 * dependencies, calls create and caches the result in mInitialized, and the shared initializing
 * set catches cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.brilerel.translate.all.languages.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {

  /**
   * Volatile so that the unlocked first check in getInstance sees a fully built instance.
   */
  public static volatile AppInitializer sInstance;

  public static final Object sLock = new Object();
  public final Context mContext;

  public final Set<Class<? extends StartupInitializer<?>>> mDiscovered;

  public final Map<Class<?>, Object> mInitialized;

  public AppInitializer(Context context) {
    mContext = context.getApplicationContext();
    mDiscovered = new HashSet<>();
    mInitialized = new HashMap<>();
  }

  public static AppInitializer getInstance(Context context) {
    if (sInstance == null) {
      synchronized (sLock) {
        if (sInstance == null) {
          // The instance is built from the first caller's context only; contexts passed by later
          // callers are ignored.
          sInstance = new AppInitializer(context);
        }
      }
    }
    return sInstance;
  }

  public void discoverAndInitialize(Bundle metadata) {
    String startup = mContext.getString(R.string.androidx_startup);
    if (metadata != null) {
        try {
            Set<Class<?>> initializing = new HashSet<>();
            Set<String> keys = metadata.keySet();
            for (String key : keys) {
                String value = metadata.getString(key, null);
                // Values must match exactly. A named class that is not a StartupInitializer is
                // skipped, but one that cannot be loaded ends the whole run with a
                // StartupException.
                if (startup.equals(value)) {
                    Class<?> untypedClazz = Class.forName(key);
                    if (StartupInitializer.class.isAssignableFrom(untypedClazz)) {
                        Class<? extends StartupInitializer<?>> clazz = (Class<? extends StartupInitializer<?>>) untypedClazz;
                        mDiscovered.add(clazz);
                    }
                }
            }
            for (Class<? extends StartupInitializer<?>> component : mDiscovered) {
                doInitialize(component, initializing);
            }
        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }
  }

  /**
   * Synchronized on the instance; Java monitors are reentrant, so the recursive calls for
   * dependencies take the same lock without blocking.
   */
  public final synchronized <T> T doInitialize(
      Class<? extends StartupInitializer<?>> component,
      Set<Class<?>> initializing) {
    boolean traceEnabled = androidx.tracing.Trace.isEnabled();
    try {
      if (traceEnabled) {
        Trace.beginSection(component.getSimpleName());
      }
      // Example: A depends on B and B depends on A. doInitialize(A) marks A and recurses into B,
      // which recurses into A and throws here. B's catch and then A's catch wrap the error, so it
      // surfaces as a StartupException.
      if (initializing.contains(component)) {
        String message = String
            .format("Cannot initialize %s. Cycle detected.", component.getName());
        throw new IllegalStateException(message);
      }
      Object result;
      if (!mInitialized.containsKey(component)) {
        initializing.add(component);
        try {
          Object instance = component.getDeclaredConstructor().newInstance();
          StartupInitializer<?> initializer = (StartupInitializer<?>) instance;
          List<Class<? extends StartupInitializer<?>>> dependencies =
              initializer.dependencies();

          if (!dependencies.isEmpty()) {
            for (Class<? extends StartupInitializer<?>> clazz : dependencies) {
              if (!mInitialized.containsKey(clazz)) {
                doInitialize(clazz, initializing);
              }
            }
          }
          result = initializer.create(mContext);
          initializing.remove(component);
          mInitialized.put(component, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        result = mInitialized.get(component);
      }
      return (T) result;
    } finally {
      Trace.endSection();
    }
  }
}
