/*
 * Defines how a playback session's listeners are registered: add and remove pairs for each
 * listener kind, one replaceable metadata listener, and analytics listeners passed on to the
 * player.
 */
package app.player3;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import playback.CuesListener;
import playback.PlaybackParametersListener;
import playback.PlayerEventListener;
import playback.TimelineListener;

public interface PlayerListenerRegistry {
    void addCuesListener(CuesListener cuesListener);

    void removeCuesListener(CuesListener cuesListener);

    void addAnalyticsListener(AnalyticsListener playerListener);

    /**
     * In PlayerEventDispatcher, these receive errors, state, track, first-frame and video-size
     * callbacks.
     */
    void addPlayerEventListener(PlayerEventListener eventListener);

    /**
     * Removes the listener that addAnalyticsListener added to the player.
     */
    void detachAnalyticsListener(AnalyticsListener playerListener);

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    void setMetadataListener(playback.MetadataListener providerListener);

    void addPlaybackParamsListener(PlaybackParametersListener parametersListener);

    void addTimelineListener(TimelineListener timelineListener);

    void removePlayerEventListener(PlayerEventListener eventListener);

    void removePlaybackParamsListener(PlaybackParametersListener parametersListener);

    void removeTimelineListener(TimelineListener timelineListener);

    /**
     * Told only of the video size, apart from the player event listeners.
     */
    void addVideoListener(listeners.CuesListener videoListener);

    void removeVideoListener(listeners.CuesListener videoListener);
}
