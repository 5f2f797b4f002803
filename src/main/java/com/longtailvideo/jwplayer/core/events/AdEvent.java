/*
 * Lists the ad-related player events and pairs each one with its camelCase event name and the
 * AdListeners interface that handles it. Both values are stored once per constant and returned
 * through the EventTypeDescriptor getters. Code that holds only the enum value can therefore get
 * both the event string and the listener type it expects.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.AdListeners;

public enum AdEvent implements EventTypeDescriptor {
    AD_BREAK_START("adBreakStart", AdListeners.AdBreakStartListener.class),
    AD_BREAK_END("adBreakEnd", AdListeners.AdBreakEndListener.class),
    AD_BREAK_IGNORED("adBreakIgnored", AdListeners.AdBreakIgnoredListener.class),
    AD_CLICK("adClick", AdListeners.AdClickListener.class),
    AD_COMPANIONS("adCompanions", AdListeners.AdCompanionsListener.class),
    AD_COMPLETE("adComplete", AdListeners.AdCompleteListener.class),
    AD_ERROR("adError", AdListeners.AdErrorListener.class),
    AD_WARNING("adWarning", AdListeners.AdWarningListener.class),
    AD_IMPRESSION("adImpression", AdListeners.AdImpressionListener.class),
    AD_META("adMeta", AdListeners.AdMetaListener.class),
    AD_PAUSE("adPause", AdListeners.AdPauseListener.class),
    /**
     * AD_PLAY's handler type is AdListeners.PlayerStateListener, so listeners for this event
     * implement that interface.
     */
    AD_PLAY("adPlay", AdListeners.PlayerStateListener.class),
    AD_REQUEST("adRequest", AdListeners.AdRequestListener.class),
    AD_SCHEDULE("adSchedule", AdListeners.AdScheduleListener.class),
    AD_SKIPPED("adSkipped", AdListeners.AdSkippedListener.class),
    AD_STARTED("adStarted", AdListeners.AdStartedListener.class),
    AD_TIME("adTime", AdListeners.AdTimeListener.class),
    /**
     * BEFORE_PLAY and BEFORE_COMPLETE are part of this ad set, not PlayerEvent, so their listeners
     * come from AdListeners.
     */
    BEFORE_PLAY("beforePlay", AdListeners.BeforePlayListener.class),
    BEFORE_COMPLETE("beforeComplete", AdListeners.BeforeCompleteListener.class),
    AD_VIEWABLE_IMPRESSION("adViewableImpression", AdListeners.AdViewableImpressionListener.class);

    /**
     * This is the event's camelCase name, for example "adBreakStart" for AD_BREAK_START. Only the
     * constructor assigns it.
     */
    private String eventName;
    /**
     * The listener interface for this event, bounded to EventListener subtypes. Only the
     * constructor assigns it.
     */
    private Class<? extends EventListener> eventClass;

    AdEvent(String eventName, Class<? extends EventListener> eventClass) {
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
