package collect;

/**
 * The bounds part of a FrameConfig.
 */
public final class FrameBounds {}
