package playback;

/**
 * The player session's events: errors, state changes (playback state first), the first rendered
 * frame and the video size (width, pixel ratio, height, rotation).
 */
public interface PlayerEventListener {
    void onError(Exception error);

    void onPlayerStateChanged(int playbackState, boolean playWhenReady);

    void onRenderedFirstFrame();

    void onVideoSizeChanged(int width, float pixelWidthHeightRatio, int height, int unappliedRotationDegrees);

    /**
     * Told when the session's track selection changes; most listeners ignore it.
     */
    default void onTracksChanged() {
    }
}
