/*
 * Immutable value holding an operating system's platform code, version, build version and
 * jailbroken flag, served through the getters that Report.Details.OperatingSystemBase declares.
 * Instances compare by value: equals accepts any OperatingSystemBase and reads the other side
 * through its getters, and hashCode mixes the same four fields, so equal objects hash alike.
 */
package app.device;

public final class OperatingSystem
extends Report.Details.OperatingSystemBase {
    public final String buildVersion;
    public final boolean jailbroken;
    public final int platform;
    public final String version;

    /**
     * The Builder argument is never read, and fields are stored without null checks. Because
     * equals and hashCode call methods on version and buildVersion, callers must pass non-null
     * strings.
     */
    public OperatingSystem(int platform, String version, String buildVersion, boolean jailbroken, Builder builder) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public String getBuildVersion() {
        return this.buildVersion;
    }

    @Override
    public int getPlatform() {
        return this.platform;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean isJailbroken() {
        return this.jailbroken;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Report.Details.OperatingSystemBase) {
            Report.Details.OperatingSystemBase other = (Report.Details.OperatingSystemBase) object;
            // All four fields must match. The other side is read through getters, so a different
            // OperatingSystemBase subclass with the same values also counts as equal.
            if (this.platform == other.getPlatform() && this.version.equals(other.getVersion()) && this.buildVersion.equals(other.getBuildVersion()) && this.jailbroken == other.isJailbroken()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int platformValue = this.platform;
        int versionHash = this.version.hashCode();
        int buildVersionHash = this.buildVersion.hashCode();
        int jailbrokenHash = Boolean.hashCode(this.jailbroken);
        // Each step XORs one field into the running value and multiplies by 1000003. Int overflow
        // simply wraps around, which does no harm in a hash.
        return (((platformValue ^ 1000003) * 1000003 ^ versionHash) * 1000003 ^ buildVersionHash) * 1000003 ^ jailbrokenHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("OperatingSystem{platform=");
        stringBuilder.append(this.platform);
        stringBuilder.append(", version=");
        stringBuilder.append(this.version);
        stringBuilder.append(", buildVersion=");
        stringBuilder.append(this.buildVersion);
        stringBuilder.append(", jailbroken=");
        stringBuilder.append(this.jailbroken);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Marker for the builder that creates {@link OperatingSystem}; it only restricts who may call
     * the constructor and carries no state.
     */
    public static final class Builder {
    }

}
