package app.player3;

import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.ArrayList;

/**
 * Stand-in for the JW Player SDK's playback session (not served here): one served ExoPlayer with
 * its event dispatcher and track selector. Track types are 0 video, 1 audio, 2 text; a track index
 * counts the formats of all groups of that type in order.
 */
public final class PlaybackSession implements PlaybackControls {
    public final SimpleExoPlayer player;
    public final PlayerEventDispatcher eventDispatcher;
    public final DefaultTrackSelector trackSelector;
    /**
     * Set by start(): until then the session's cues are not shown.
     */
    public boolean ready;
    public int selectedVideoTrack = -1;
    private final int[] pendingTracks = {-1, -1, -1};

    public PlaybackSession(SimpleExoPlayer player, PlayerEventDispatcher eventDispatcher, DefaultTrackSelector trackSelector) {
        this.player = player;
        this.eventDispatcher = eventDispatcher;
        this.trackSelector = trackSelector;
    }

    private static int exoType(int trackType) {
        return trackType == 0 ? C.TRACK_TYPE_VIDEO : trackType == 1 ? C.TRACK_TYPE_AUDIO : C.TRACK_TYPE_TEXT;
    }

    /**
     * The renderer that plays tracks of the type, or -1.
     */
    private int renderer(int trackType) {
        for (int i = 0; i < player.getRendererCount(); i++) {
            if (player.getRendererType(i) == exoType(trackType)) {
                return i;
            }
        }
        return -1;
    }

    private TrackGroupArray groups(int trackType) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        int renderer = renderer(trackType);
        return info == null || renderer < 0 ? TrackGroupArray.EMPTY : info.getTrackGroups(renderer);
    }

    @Override
    public ArrayList getTracks(int trackType) {
        ArrayList formats = new ArrayList();
        TrackGroupArray groups = groups(trackType);
        for (int g = 0; g < groups.length; g++) {
            TrackGroup group = groups.get(g);
            for (int t = 0; t < group.length; t++) {
                formats.add(group.getFormat(t));
            }
        }
        return formats;
    }

    @Override
    public int getSelectedTrack(int trackType) {
        int renderer = renderer(trackType);
        TrackSelection selection = renderer < 0 ? null : player.getCurrentTrackSelections().get(renderer);
        if (!(selection instanceof com.google.android.exoplayer2.trackselection.ExoTrackSelection)) {
            return -1;
        }
        Format format = ((com.google.android.exoplayer2.trackselection.ExoTrackSelection) selection).getSelectedFormat();
        return getTracks(trackType).indexOf(format);
    }

    @Override
    public void setSelectedTrack(int trackType, int trackIndex) {
        selectRendererTrack(trackType, trackIndex);
        applyTrackSelection();
    }

    @Override
    public void selectRendererTrack(int trackType, int trackIndex) {
        pendingTracks[trackType] = trackIndex;
    }

    @Override
    public void applyTrackSelection() {
        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
        for (int type = 0; type < pendingTracks.length; type++) {
            int renderer = renderer(type);
            if (renderer < 0) {
                continue;
            }
            TrackGroupArray groups = groups(type);
            builder.clearSelectionOverrides(renderer);
            int index = pendingTracks[type];
            for (int g = 0; g < groups.length && index >= 0; g++) {
                if (index < groups.get(g).length) {
                    builder.setSelectionOverride(renderer, groups, new DefaultTrackSelector.SelectionOverride(g, index));
                }
                index -= groups.get(g).length;
            }
        }
        trackSelector.setParameters(builder);
    }

    @Override
    public void resetTextTracks() {
        pendingTracks[2] = -1;
        int renderer = renderer(2);
        if (renderer >= 0) {
            trackSelector.setParameters(trackSelector.buildUponParameters().clearSelectionOverrides(renderer));
        }
    }

    @Override
    public void enableCaptions() {
        setTextRendererDisabled(false);
    }

    @Override
    public void disableCaptions() {
        setTextRendererDisabled(true);
    }

    private void setTextRendererDisabled(boolean disabled) {
        int renderer = renderer(2);
        if (renderer >= 0) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(renderer, disabled));
        }
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public long getPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public float getVolume() {
        return player.getVolume();
    }

    @Override
    public int getWindowIndex() {
        return player.getCurrentWindowIndex();
    }

    @Override
    public int getCurrentPeriodIndex() {
        return player.getCurrentPeriodIndex();
    }

    @Override
    public Timeline getTimeline() {
        return player.getCurrentTimeline();
    }

    @Override
    public void setVideoSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    @Override
    public PlayerListenerRegistry getListenerRegistry() {
        return eventDispatcher;
    }

    @Override
    public void setPlaybackSpeed(float playbackSpeed) {
        player.setPlaybackParameters(new PlaybackParameters(playbackSpeed));
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public void seekToDefaultPosition() {
        player.seekToDefaultPosition();
    }

    /**
     * Starts from the default position, as a load without a start position does.
     */
    @Override
    public void play() {
        seekToDefaultPosition();
    }

    @Override
    public void start() {
        ready = true;
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        resetPlayback();
    }

    @Override
    public void resetPlayback() {
        player.stop();
        player.clearMediaItems();
    }

    @Override
    public int getState() {
        return player.getPlaybackState();
    }

    @Override
    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void addMetadataOutput(MetadataOutput output) {
        player.addMetadataOutput(output);
    }

    public void release() {
        ready = false;
        player.release();
    }
}
