package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A component created at app start by {@link AppInitializer}, after the initializers it depends on.
 */
public interface StartupInitializer<T> {

  /** Creates the component with the application context. */
  T create(Context context);

  /** The initializers that must run before this one. */
  List<Class<? extends StartupInitializer<?>>> dependencies();
}
