package events;

/**
 * What every player event listener is; each event type names the listener interface it calls.
 */
public interface EventListener extends event.bridge.EventListener2 {
}
