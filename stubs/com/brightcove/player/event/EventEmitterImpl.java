// Stand-in for the Brightcove Player SDK (not served): the default event bus; it carries no events.
package com.brightcove.player.event;

public class EventEmitterImpl implements EventEmitter {
}
