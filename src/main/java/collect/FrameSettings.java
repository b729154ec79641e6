package collect;

/**
 * The settings part of a FrameConfig.
 */
public final class FrameSettings {}
