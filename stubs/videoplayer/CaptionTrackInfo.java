package videoplayer;

/**
 * Stand-in name for the JW Player SDK's player handle (not served here): the handle is
 * captions.CaptionTrackInfo, which JWPlayerView.getPlayer() gives and JwPlayerController drives;
 * this name stays for the callers that still use it.
 */
public interface CaptionTrackInfo extends captions.CaptionTrackInfo {
}
