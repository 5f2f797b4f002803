// Stand-in for the Brightcove Player SDK (not served): the event bus a catalog and a video view are
// built with; listeners are added by event type.
package com.brightcove.player.event;

public interface EventEmitter {
    /** Adds a listener of the given event type and returns its token. */
    int on(String eventType, EventListener listener);

    /** Removes the listener that on returned this token for. */
    void off(String eventType, int token);

    /** Hands each listener of the type a new event of that type. */
    void emit(String eventType);

    /** Answers a request event to whoever emitted it. */
    void respond(Event event);
}
