package collect;

/**
 * The layout part of a FrameConfig (not android.widget.FrameLayout).
 */
public final class FrameLayout {}
