/*
 * Binder interface with one call that returns a RemoteResult for the given Options.
 */
package collect;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
    RemoteResult getRemote(Options options);
}
