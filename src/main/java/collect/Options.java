package collect;

/**
 * The options handed to RemoteInterface.getRemote.
 */
public final class Options {}
