/*
 * Acts as a DeferredValue handler that stores the native component in the owner's delegateRef once
 * that component exists, logging a debug line first. It keeps only the owner and reads the
 * component from the value passed to handle, so it can be registered before the component exists.
 */
package app.callbacks;

import app.crashlytics.CrashlyticsLogger;
import app.crashlytics.DeferredNativeComponent;
import app.crashlytics.NativeComponent;
import app.deferred.DeferredValue;

/**
 * Installs the native component, once it is available, as the delegate of a deferred component.
 */
public final class DelegateInstaller implements DeferredValue.Handler<NativeComponent> {

  private final DeferredNativeComponent owner;

  public DelegateInstaller(DeferredNativeComponent owner) {
    this.owner = owner;
  }

  @Override
  public void handle(DeferredValue<NativeComponent> value) {
    CrashlyticsLogger.LOGGER.debug("Crashlytics native component now available.");
    owner.delegateRef.set(value.get());
  }
}
