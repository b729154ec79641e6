package app.device;

/**
 * Marker for the builder that creates {@link User}; it only restricts who may call the constructor
 * and carries no state.
 */
public final class User$Builder {
}
