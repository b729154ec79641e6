package collect;

/**
 * One-time set-up before log events are built or encoded: the first call loads the encoder
 * configuration (and with it every field descriptor); later calls do nothing more.
 */
public final class LibraryInit {
    private static volatile EncoderConfig config;

    private LibraryInit() {}

    public static void ensureInitialized() {
        // Reading INSTANCE triggers EncoderConfig's class initialisation once; volatile publishes
        // the result, and threads that race here both store the same instance.
        if (config == null) {
            config = EncoderConfig.INSTANCE;
        }
    }
}
