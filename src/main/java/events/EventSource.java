package events;

/** A source of tracked events. */
public interface EventSource {
}
