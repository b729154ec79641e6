package androidx.appcompat.widget;

/**
 * Builder of a collect.CacheKey: n is the key's kind, o its number.
 */
public final class m_2 {
    public Object n;
    public Object o;
}
