package collect;

/**
 * The key a ContextHolder keeps from its builder.
 */
public final class ContextKey {}
