package app.player3;

import android.view.Surface;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.MetadataOutput;

import java.util.ArrayList;

/**
 * Playback surface of one session. load() returns it, and getPlaybackControls() returns it while a
 * session exists.
 */
public interface PlaybackControls {
    boolean isPlaying();

    int getBufferedPercentage();

    long getPosition();

    long getDuration();

    void setVolume(float volume);

    float getVolume();

    int getWindowIndex();

    Timeline getTimeline();

    void setVideoSurface(Surface surface);

    PlayerListenerRegistry getListenerRegistry();

    /**
     * Tracks and selections are keyed by the track type passed in.
     */
    ArrayList getTracks(int trackType);

    int getSelectedTrack(int trackType);

    void setSelectedTrack(int trackType, int trackIndex);

    void setPlaybackSpeed(float playbackSpeed);

    /**
     * Position is in milliseconds.
     */
    void seekTo(long positionMs);
    void start();
    void stop();

    void reset();

    int getState();

    void setPlayWhenReady(boolean playWhenReady);

    void play();

    void addMetadataOutput(MetadataOutput output);

    boolean getPlayWhenReady();

    void seekToDefaultPosition();

    /**
     * Drops the source and the position after an error, so the next load starts afresh.
     */
    void resetPlayback();

    /**
     * Clears any text track chosen before, back to the default choice.
     */
    void resetTextTracks();

    /**
     * Chooses the track of the given type (0 video, 1 audio, 2 text) for the next
     * applyTrackSelection; -1 chooses none.
     */
    void selectRendererTrack(int trackType, int trackIndex);

    void applyTrackSelection();

    void enableCaptions();

    void disableCaptions();

    int getCurrentPeriodIndex();
}
