package androidx.fragment.app;

/**
 * Builder of a collect.ContextHolder: n is the key, o the index, p the options.
 */
public final class i0_2 {
    public Object n;
    public Object o;
    public Object p;
}
