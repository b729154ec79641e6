/*
 * Immutable key whose two parts are copied once from a CacheKeyBuilder. Equality and hashing
 * depend only on those two values, so two keys built from equal parts can stand in for each other.
 */
package collect;

import java.util.Arrays;

/**
 * Key built from the builder's kind and number. Both equals and hashCode use kind and number.
 */
public final class CacheKey {
    public final KeyKind kind;
    public final Integer number;

    /**
     * The builder's fields are cast as they are copied, so a builder whose kind is not a KeyKind,
     * or whose number is not an Integer, fails here with ClassCastException.
     */
    public CacheKey(CacheKeyBuilder builder) {
        this.kind = (KeyKind) builder.kind;
        this.number = (Integer) builder.number;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) object;
        // Objects.equals counts two null kinds, or two null numbers, as equal, so keys with
        // missing parts can still match.
        return java.util.Objects.equals(this.kind, other.kind) && java.util.Objects.equals(this.number, other.number) && java.util.Objects.equals(null, null) && java.util.Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.kind, this.number, null, null});
    }
}
