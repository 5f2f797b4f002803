/*
 * Pairs the three menu event constants with their names and MenuListeners handler types. The
 * EventTypeDescriptor getters expose each pair.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.MenuListeners;

public enum MenuEvent implements EventTypeDescriptor {
    /**
     * "open" and "close" are also the names of PanelEvent and PlayEvent constants, so the event
     * string alone does not tell these apart; the enum type and listener class do.
     */
    OPEN("open", MenuListeners.MenuOpenListener.class),
    CLOSE("close", MenuListeners.MenuCloseListener.class),

    CLICK("click", MenuListeners.MenuClickListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    MenuEvent(String eventName, Class<? extends EventListener> eventClass) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    @Override
    public final Class<? extends EventListener> getEventClass() {
        return this.eventClass;
    }
}
