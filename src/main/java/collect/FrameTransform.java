package collect;

/**
 * The transform part of a FrameConfig.
 */
public final class FrameTransform {}
