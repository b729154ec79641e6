package collect;

/**
 * The options a ContextHolder keeps from its builder.
 */
public final class ContextOptions {}
