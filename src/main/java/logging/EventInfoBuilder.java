/*
 * Two public fields that callers set directly; logged is boxed, so it can also hold null. The
 * constructor ignores kind.
 */
package logging;

/**
 * Mutable form of a collect.EventInfo: whether the event is encoded as JSON and whether it was
 * logged.
 */
public final class EventInfoBuilder {
    /**
     * Set directly by callers; nothing in this class reads or checks it.
     */
    public boolean jsonEncoding;
    public Boolean logged;

    /** kind tells which merged builder class this is; the fields do not depend on it. */
    public EventInfoBuilder(int kind) {
    }
}
