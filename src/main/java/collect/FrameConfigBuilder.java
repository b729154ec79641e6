/*
 * Mutable holder for a FrameConfig's five parts; any part never assigned stays null.
 */
package collect;

/**
 * Builder of a FrameConfig: the parts the config copies when it is built.
 */
public final class FrameConfigBuilder {
    public Object settings;
    public Object bounds;
    public Object layout;
    public Object transform;
    public Object annotation;
}
