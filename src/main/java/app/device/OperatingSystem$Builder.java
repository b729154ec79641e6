package app.device;

/**
 * Marker for the builder that creates {@link OperatingSystem}; it only restricts who may call the
 * constructor and carries no state.
 */
public final class OperatingSystem$Builder {
}
