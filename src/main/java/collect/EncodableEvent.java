/*
 * Holds one log event so that the encoders can write it as the message's single field.
 */
package collect;

import events.LogEvent;

/**
 * The form of a log event that the encoders serialise: it wraps the event as its one field.
 */
public final class EncodableEvent {
    public final LogEvent event;

    public EncodableEvent(LogEvent event) {
        this.event = event;
    }
}
