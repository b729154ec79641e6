/*
 * Immutable copy of an EventInfoBuilder's two logging flags, taken once at construction; later
 * changes to the builder are not seen.
 */
package collect;

import logging.EventInfoBuilder;

/**
 * How a log event is logged, copied from an EventInfoBuilder: whether it is encoded as JSON and
 * whether it was logged.
 */
public final class EventInfo {
    public final boolean jsonEncoding;
    public final Boolean logged;

    public EventInfo(EventInfoBuilder builder) {
        this.jsonEncoding = builder.jsonEncoding;
        this.logged = builder.logged;
    }
}
