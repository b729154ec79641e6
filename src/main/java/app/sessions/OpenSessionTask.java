/*
 * Captures the session id, reports path, start time in seconds and session data when it is built.
 * When the deferred native component is handed to it, it passes all four to openSession unchanged.
 */
package app.sessions;

import app.crashlytics.NativeComponent;
import app.deferred.DeferredValue;
import app.device.SessionData;

/**
 * Opens a session on the native component once it is available.
 */
public final class OpenSessionTask implements DeferredValue.Handler<NativeComponent> {

  private final String sessionId;
  private final String reportsPath;
  private final long startedAtSeconds;
  private final SessionData sessionData;

  public OpenSessionTask(
      String sessionId, String reportsPath, long startedAtSeconds, SessionData sessionData) {
    this.sessionId = sessionId;
    this.reportsPath = reportsPath;
    this.startedAtSeconds = startedAtSeconds;
    this.sessionData = sessionData;
  }

  @Override
  public void handle(DeferredValue<NativeComponent> value) {
    // Must run only once the component is available: before then get() returns null and this call
    // would fail.
    value.get().openSession(sessionId, reportsPath, startedAtSeconds, sessionData);
  }
}
