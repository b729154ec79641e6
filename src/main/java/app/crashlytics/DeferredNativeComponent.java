/*
 * Stands in for a native component that arrives later through a DeferredValue. The constructor
 * hands a DelegateInstaller to the deferred value's whenReady, and openSession queues an
 * OpenSessionTask the same way instead of calling a delegate directly. The query methods answer
 * from whatever delegateRef holds at that moment, returning NO_OP_PROVIDER or false while it is
 * null.
 */
package app.crashlytics;

import java.util.concurrent.atomic.AtomicReference;

import app.callbacks.DelegateInstaller;
import app.components.DeferredHolder;
import app.deferred.DeferredValue;
import app.device.SessionData;
import app.sessions.OpenSessionTask;

public final class DeferredNativeComponent implements NativeComponent {

  public final AtomicReference<NativeComponent> delegateRef = new AtomicReference<>(null);
  public final DeferredValue<NativeComponent> deferredComponent;

  /**
   * The value must also implement DeferredHolder, because this cast and the one in openSession
   * throw ClassCastException otherwise.
   */
  public DeferredNativeComponent(DeferredValue<NativeComponent> deferredComponent) {
    this.deferredComponent = deferredComponent;

    ((DeferredHolder) deferredComponent).whenReady(
        new DelegateInstaller(this));
  }

  @Override
  public void openSession(
      String sessionId, String reportsPath, long startedAtSeconds, SessionData sessionData) {
    CrashlyticsLogger.LOGGER.verbose("Deferring native open session: " + sessionId);

    ((DeferredHolder) deferredComponent).whenReady(
        new OpenSessionTask(sessionId, reportsPath, startedAtSeconds, sessionData));
  }

  @Override
  public SessionFileProvider getSessionFileProvider(String sessionId) {
    // Reads the reference once, so the null check and the call use the same component even if
    // another thread sets delegateRef in between.
    final NativeComponent component = delegateRef.get();
    return component == null ? NO_OP_PROVIDER : component.getSessionFileProvider(sessionId);
  }

  @Override
  public boolean hasCrashDataForSession(String sessionId) {
    final NativeComponent component = delegateRef.get();
    return component != null && component.hasCrashDataForSession(sessionId);
  }

  @Override
  public boolean hasCrashData() {
    final NativeComponent component = delegateRef.get();
    return component != null && component.hasCrashData();
  }

  /** Provider returned while no native component is set. */
  public static final SessionFileProvider NO_OP_PROVIDER = new NoOpSessionFileProvider();

  public static final class NoOpSessionFileProvider implements SessionFileProvider {
  }
}
