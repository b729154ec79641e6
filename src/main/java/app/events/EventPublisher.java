package app.events;

/**
 * Publishes events to the components that subscribed to them.
 */
public interface EventPublisher {
}
