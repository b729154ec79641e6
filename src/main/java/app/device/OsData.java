/*
 * Immutable value for environment OS data: a release string, a code name and a rooted flag, served
 * through the getters of EnvironmentData.OsDataBase. The constructor rejects null strings, so
 * equals and hashCode can call methods on them without checks. Equality is by value against any
 * OsDataBase.
 */
package app.device;

import java.util.Objects;

public final class OsData
extends EnvironmentData.OsDataBase {
    public final String osCodeName;
    public final String osRelease;
    public final boolean rooted;

    public OsData(String osRelease, String osCodeName, boolean rooted) {
        // A null osRelease or osCodeName throws NullPointerException with the given message before
        // any field is set.
        Objects.requireNonNull(osRelease, "Null osRelease");
        this.osRelease = osRelease;
        Objects.requireNonNull(osCodeName, "Null osCodeName");
        this.osCodeName = osCodeName;
        this.rooted = rooted;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof EnvironmentData.OsDataBase) {
            EnvironmentData.OsDataBase other = (EnvironmentData.OsDataBase) object;
            if (this.osRelease.equals(other.getOsRelease()) && this.osCodeName.equals(other.getOsCodeName()) && this.rooted == other.isRooted()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int osReleaseHash = this.osRelease.hashCode();
        int osCodeNameHash = this.osCodeName.hashCode();
        int rootedHash = Boolean.hashCode(this.rooted);
        // Uses the same mixing scheme as the other value types: XOR in a field, multiply by
        // 1000003, and let overflow wrap. Only the fields compared in equals take part.
        return ((osReleaseHash ^ 1000003) * 1000003 ^ osCodeNameHash) * 1000003 ^ rootedHash;
    }

    @Override
    public boolean isRooted() {
        return this.rooted;
    }

    @Override
    public String getOsCodeName() {
        return this.osCodeName;
    }

    @Override
    public String getOsRelease() {
        return this.osRelease;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("OsData{osRelease=");
        stringBuilder.append(this.osRelease);
        stringBuilder.append(", osCodeName=");
        stringBuilder.append(this.osCodeName);
        // The rooted flag is printed under the label isRooted, which matches its getter rather
        // than the field name.
        stringBuilder.append(", isRooted=");
        stringBuilder.append(this.rooted);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
