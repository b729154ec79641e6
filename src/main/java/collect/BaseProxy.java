/*
 * Minimal IInterface proxy. It stores the remote binder and the descriptor, and asBinder hands
 * back the stored binder so the binder framework can pass this proxy on.
 */
package collect;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a binder interface: holds the remote binder and the interface descriptor its
 * calls are made under.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    public final String descriptor;

    /** kind tells which merged proxy class this is; the proxy itself does not depend on it. */
    public BaseProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
