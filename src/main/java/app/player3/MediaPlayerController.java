package app.player3;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.util.List;
import java.util.Map;

import playback.PlayerSessionListener;

/**
 * Creates and owns one playback session at a time.
 */
public interface MediaPlayerController {
    /**
     * A drmStatus of -1 infers the stream type from the URL; notifyListeners controls
     * onSessionCreated.
     */
    PlaybackControls load(String mediaUrl, boolean playWhenReady, long startPosition, boolean notifyListeners, int drmStatus, Map headers, float volume, List sideloadedTracks, boolean resetPlayer);

    void removeListener(PlayerSessionListener listener);

    PlaybackControls getPlaybackControls();

    String getMediaUrl();

    void addListener(PlayerSessionListener listener);

    void pause();

    void stop();
    void release(boolean saveState);

    void play();

    /**
     * Told by the provider that its media is prepared.
     */
    void notifyPrepared();

    /**
     * Told by the provider just before it plays.
     */
    void beforePlay();

    void removeAnalyticsListener(AnalyticsListener listener);

    /**
     * The text cues to show now; null clears them.
     */
    void onCues(List cues);
}
