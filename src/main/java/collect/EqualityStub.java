/*
 * Final class whose declared members are overrides of equals and hashCode.
 */
package collect;

public final class EqualityStub {

    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
