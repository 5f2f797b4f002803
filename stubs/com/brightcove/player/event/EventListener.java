// Stand-in for the Brightcove Player SDK (not served): a listener of one event type on an event bus.
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
