/*
 * Binder proxy for a text-recognizer service, passing its interface descriptor and 4 to BaseProxy.
 */
package collect;

import android.os.IBinder;

public final class NativeTextRecognizerProxy extends BaseProxy {

    public NativeTextRecognizerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer", 4);
    }

}
