package app.device;

/**
 * Static data of a session, handed to the native component when the session is opened.
 */
public abstract class SessionData {
}
