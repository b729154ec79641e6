/*
 * Declares the native session operations: opening a session, asking about crash data, and getting
 * a session's file provider.
 */
package app.crashlytics;

import app.device.SessionData;

public interface NativeComponent {

  void openSession(String sessionId, String reportsPath, long startedAtSeconds, SessionData sessionData);

  boolean hasCrashDataForSession(String sessionId);

  boolean hasCrashData();

  SessionFileProvider getSessionFileProvider(String sessionId);
}
