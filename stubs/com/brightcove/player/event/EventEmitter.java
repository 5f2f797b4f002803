// Stand-in for the Brightcove Player SDK (not served): the event bus a catalog is built with.
package com.brightcove.player.event;

public interface EventEmitter {
}
