package listeners;

import event.bridge.EventBase;

/**
 * Stand-in for the JW Player SDK's player event listener (not served here): told of a player event
 * by its type.
 */
public interface PlayerEventListener {
    void onEvent(Enum type, EventBase event);
}
