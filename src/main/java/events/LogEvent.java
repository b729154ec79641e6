/*
 * Mutable holder with one public field, null until it is assigned.
 */
package events;

import collect.EventInfo;

/**
 * A log event being built; info describes how it is logged and is set just before encoding.
 */
public final class LogEvent {
    public EventInfo info;
}
