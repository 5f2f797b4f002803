package listeners;

/**
 * Stand-in for the JW Player SDK's video listener (not served here), under the name its caller
 * uses: told of the video size (width, pixel ratio, height, rotation) apart from the player events.
 */
public interface CuesListener {
    void onVideoSizeChanged(int width, float pixelWidthHeightRatio, int height, int unappliedRotationDegrees);
}
