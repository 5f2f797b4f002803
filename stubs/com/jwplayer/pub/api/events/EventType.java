// Stand-in for the JW Player SDK (not served): the kinds of player events a listener is added for.
package com.jwplayer.pub.api.events;

public enum EventType {
}
