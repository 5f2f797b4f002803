package eventtypes;

import events.EventListener;

/**
 * An event type: its name on the player's bridge and the listener interface its listeners implement.
 */
public interface EventTypeDescriptor {

    String getEventName();

    Class<? extends EventListener> getEventClass();
}
