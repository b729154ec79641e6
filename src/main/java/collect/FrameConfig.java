/*
 * Immutable bundle of a frame's layout, settings, transform and bounds, plus a ContextHolder, all
 * copied from a FrameConfigBuilder.
 */
package collect;

public final class FrameConfig {
    public final FrameLayout layout ;
    public final FrameSettings settings ;
    public final FrameTransform transform ;
    public final FrameBounds bounds ;
    public final ContextHolder annotation ;

    /**
     * Each value is cast, so a builder value of the wrong type throws ClassCastException, while a
     * null passes through unchanged.
     */
    public FrameConfig(FrameConfigBuilder builder) {

        this.settings = (FrameSettings) builder.settings ;
        this.bounds = (FrameBounds) builder.bounds ;
        this.layout = (FrameLayout) builder.layout ;
        this.transform = (FrameTransform) builder.transform ;
        this.annotation = (ContextHolder) builder.annotation ;

    }

}
