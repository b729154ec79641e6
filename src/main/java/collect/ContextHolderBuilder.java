/*
 * Three untyped public fields, set directly; nothing here checks them.
 */
package collect;

/**
 * Builder of a ContextHolder: the key, the index and the options.
 */
public final class ContextHolderBuilder {
    public Object key;
    public Object index;
    public Object options;
}
