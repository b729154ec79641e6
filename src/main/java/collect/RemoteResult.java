package collect;

/**
 * What RemoteInterface.getRemote answers.
 */
public final class RemoteResult {}
