package app.crashlytics;

import android.util.Log;

/**
 * Writes everything under one fixed tag; each method is filtered by level through isLoggable.
 */
public class CrashlyticsLogger {

  public static final CrashlyticsLogger LOGGER = new CrashlyticsLogger("FirebaseCrashlytics");

  /* The tag argument is not used; all output goes to the fixed tag. */
  public CrashlyticsLogger(String tag) {}

  public final boolean isLoggable(int level) {
    // Info and above are always logged; lower levels only when the tag is loggable.
    return level >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", level);
  }

  public void debug(String message) {
    if (isLoggable(Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", message, null);
    }
  }

  public void error(String message) {
    if (isLoggable(Log.ERROR)) {
      Log.e("FirebaseCrashlytics", message, null);
    }
  }

  public void verbose(String message) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
  }

  public void warn(String message) {
    if (isLoggable(Log.WARN)) {
      Log.w("FirebaseCrashlytics", message, null);
    }
  }

  /**
   * Same level gate as warn, but the throwable goes to Log.w as well.
   */
  public void warnWithException(String message, Throwable throwable) {
    if (isLoggable(Log.WARN)) {
      Log.w("FirebaseCrashlytics", message, throwable);
    }
  }
}
