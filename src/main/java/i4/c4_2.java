package i4;

/**
 * A call that AppUtils.callClearingIdentity runs, and runs again with the caller's binder
 * identity cleared when it throws SecurityException.
 */
public interface c4_2 {
    Object a();
}
