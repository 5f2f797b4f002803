package playback;

import com.google.android.exoplayer2.PlaybackParameters;

/**
 * Told when the player's playback speed or pitch changes.
 */
public interface PlaybackParametersListener {
    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
}
