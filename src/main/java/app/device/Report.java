/*
 * Abstract getters that a crash report's session details are built from: the operating system's
 * platform code, version, build version and jailbreak flag, plus the user's identifier.
 * Implementations supply the values.
 */
package app.device;

/**
 * Crash report model: the value types a report's session details are made of.
 */
public abstract class Report {

    /** Details of the session a report belongs to. */
    public abstract static class Details {

        /** The operating system the session ran on. */
        public abstract static class OperatingSystemBase {
            public abstract int getPlatform();

            public abstract String getVersion();

            public abstract String getBuildVersion();

            public abstract boolean isJailbroken();
        }

        /** The user the session was reported for. */
        public abstract static class UserBase {
            public abstract String getIdentifier();
        }
    }
}
