/*
 * Immutable value wrapping a single user identifier behind Report.Details.UserBase. Two users are
 * equal when their identifiers are equal, whatever UserBase subclass the other one is.
 */
package app.device;

public final class User
extends Report.Details.UserBase {
    public final String identifier;

    /**
     * Builder is unused and identifier is not null-checked. Since equals and hashCode call methods
     * on it, identifier must be non-null.
     */
    public User(String identifier, Builder builder) {
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Report.Details.UserBase) {
            Report.Details.UserBase other = (Report.Details.UserBase) object;
            return this.identifier.equals(other.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ this.identifier.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("User{identifier=");
        stringBuilder.append(this.identifier);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Marker for the builder that creates {@link User}; it only restricts who may call the
     * constructor and carries no state.
     */
    public static final class Builder {
    }

}
