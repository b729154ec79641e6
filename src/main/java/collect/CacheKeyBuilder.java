/*
 * Two untyped public fields, set directly; nothing here checks them.
 */
package collect;

/**
 * Builder of a CacheKey: the key's kind and its number.
 */
public final class CacheKeyBuilder {
    public Object kind;
    public Object number;
}
