/*
 * Lets encoders write getCode() instead of ordinal(), which shifts whenever constants are
 * reordered.
 */
package app.encoding;

/**
 * An enum encoded by a fixed number rather than by its ordinal.
 */
public interface NumberedEnum {
    int getCode();
}
