package descriptors;

import bridge.EventListener2;

/**
 * An internal event type: its name and the listener interface its listeners implement.
 */
public interface EventTypeDescriptor {

    Class<? extends EventListener2> getEventClass();

    String getName();
}
