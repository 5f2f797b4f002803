// Stand-in for the Brightcove Player SDK (not served): the names of the events on a video view's
// event bus.
package com.brightcove.player.event;

public final class EventType {
    public static final String AD_BREAK_COMPLETED = "adBreakCompleted";
    public static final String AD_BREAK_STARTED = "adBreakStarted";
    public static final String AD_ERROR = "adError";
    public static final String BUFFERING_COMPLETED = "bufferingCompleted";
    public static final String BUFFERING_STARTED = "bufferingStarted";
    public static final String COMPLETED = "completed";
    public static final String DID_HIDE_MEDIA_CONTROLS = "didHideMediaControls";
    public static final String DID_SHOW_MEDIA_CONTROLS = "didShowMediaControls";
    public static final String ENTER_FULL_SCREEN = "enterFullScreen";
    public static final String ERROR = "error";
    public static final String EXIT_FULL_SCREEN = "exitFullScreen";
    public static final String PAUSE = "pause";
    public static final String PLAY = "play";

    private EventType() {}
}
