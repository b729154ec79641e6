package collect;

/**
 * The kind half of a CacheKey (the builder's first field).
 */
public final class KeyKind {}
