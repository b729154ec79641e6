package collect;

import java.util.Arrays;

/**
 * Key built from the builder's n and o fields. Both equals and hashCode use first and second.
 */
public final class CacheKey {
    public final KeyKind first;
    public final Integer second;

    public CacheKey(androidx.appcompat.widget.m_2 builder) {
        this.first = (KeyKind) builder.n;
        this.second = (Integer) builder.o;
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
        return java.util.Objects.equals(this.first, other.first) && java.util.Objects.equals(this.second, other.second) && java.util.Objects.equals(null, null) && java.util.Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes four slots, the last two always null, so the hash lines up with the four-way
        // comparison in equals.
        return Arrays.hashCode(new Object[]{this.first, this.second, null, null});
    }
}
