package c4;

/**
 * The options handed to collect.RemoteInterface.getRemote.
 */
public final class Options {}
