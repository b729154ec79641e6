/*
 * Abstract getters for the operating system part of session data: the release, the code name and a
 * rooted flag.
 */
package app.device;

/**
 * Static data about the environment a session runs in.
 */
public abstract class EnvironmentData {

    /** Operating system part of the environment data. */
    public abstract static class OsDataBase {
        public abstract String getOsRelease();

        public abstract String getOsCodeName();

        public abstract boolean isRooted();
    }
}
