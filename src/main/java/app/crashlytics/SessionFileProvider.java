package app.crashlytics;

/**
 * Files a native component keeps for one session; the no-op provider stands for "no files".
 */
public interface SessionFileProvider {
}
