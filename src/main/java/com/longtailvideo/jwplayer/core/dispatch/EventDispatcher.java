/*
 * A contract for handlers that take an enum event type and a listener. Both methods report their
 * outcome as a boolean.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

public interface EventDispatcher<T extends Enum<T> & EventTypeDescriptor> {

    boolean tryHandle(Enum eventType, EventListener listener);

    boolean dispatch(Enum eventType, EventListener listener);

}
