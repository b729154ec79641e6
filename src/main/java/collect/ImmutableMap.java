/*
 * Read-only map base whose views and queries cast this to RegularImmutableMap, so another subclass
 * gets ClassCastException from them. keySet, entrySet and values are built on first call from the
 * map's keysAndValues and size(), then cached in transient fields. Lookups go through the abstract
 * get, and a null result counts as no mapping. Every mutator throws UnsupportedOperationException.
 * Equality and hashing go through entrySet, so they agree with any Map holding the same entries.
 */
package collect;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class ImmutableMap implements Map, Serializable {
	/**
	 * These caches are filled lazily; being transient, they start null after deserialization and
	 * are rebuilt on demand.
	 */
	@CheckForNull
	public transient ImmutableSet entrySetCache;
	@CheckForNull
	public transient ImmutableSet keySetCache;
	@CheckForNull
	public transient ImmutableCollection valuesCache;

    @Override
    public final Set keySet() {
        ImmutableSet result = keySetCache;
        if (result == null) {
            RegularImmutableMap map = (RegularImmutableMap) this;
            // The key list is built with 0 here, while values() builds its list with 1 over the
            // same array; the key set wraps this list together with the map.
            KeysOrValuesList keys = new KeysOrValuesList(map.keysAndValues, 0, map.size());
            // The assignment inside the return caches the view, so later calls hand back the same
            // object.
            return keySetCache = new ImmutableKeySet(map, keys);
        }
        return result;
    }

    @Override
    public final ImmutableSet entrySet() {
        ImmutableSet result = entrySetCache;
        if (result == null) {
            RegularImmutableMap map = (RegularImmutableMap) this;
            return entrySetCache = new ImmutableMapEntrySet(map, map.keysAndValues, map.size());
        }
        return result;
    }

    @Override
    public final ImmutableCollection values() {
        ImmutableCollection result = valuesCache;
        if (result == null) {
            RegularImmutableMap map = (RegularImmutableMap) this;
            return valuesCache = new KeysOrValuesList(map.keysAndValues, 1, map.size());
        }
        return result;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isEmpty() {
        return ((RegularImmutableMap) this).size() == 0;
    }

    @Override
    public final boolean containsKey(@CheckForNull Object key) {
        // A null from get is read as absent, so containsKey depends entirely on get.
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(@CheckForNull Object value) {
        // Delegates to the values view, building and caching it if needed.
        return values().contains(value);
    }

    @Override
    @Deprecated
    @CheckForNull
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @CheckForNull 
    public final Object remove(@CheckForNull Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        // Any Map with an equal entry set is equal, whatever its class.
        return this == obj || (obj instanceof Map && entrySet().equals(((Map) obj).entrySet()));
    }

    @Override
    public final int hashCode() {
        return Sets.hashCodeImpl(entrySet());
    }

    @Override
    public final String toString() {
        int size = ((RegularImmutableMap) this).size();
        ObjectUtils.checkNonnegative(size, "size");
        // Reserves 8 chars per entry, capped at 2^30; for example, 10 entries start at 80. The
        // long arithmetic keeps the product from overflowing int.
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        sb.append('{');
        // first stays true until the first entry is written, so no separator precedes it.
        boolean first = true;
        for (Object next : entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(((Map.Entry) next).getKey());
            sb.append('=');
            sb.append(((Map.Entry) next).getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    @CheckForNull
    public final Object getOrDefault(@CheckForNull Object key, @CheckForNull Object defaultValue) {
        Object result = get(key);
        // A null from get yields the default, so absence and a null result look the same.
        return (result != null) ? result : defaultValue;
    }

    /**
     * Subclasses supply the lookup; null means no mapping to every method above that calls this.
     */
    @Override
    @CheckForNull
    public abstract Object get(@CheckForNull Object key);

}
