package events;

/**
 * What every player event listener is; each event type names the listener interface it calls. It is
 * the listener a player's addEventListener takes (event.bridge.EventListener2).
 */
public interface EventListener extends event.bridge.EventListener2 {
}
