package ads;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

/**
 * Stand-in for an internal interface of the JW Player SDK's IMA plug-in (not served here): takes
 * the ad player that starts playing an ad.
 */
public interface AdPlaybackHandler {
    void attach(VideoAdPlayer player);
}
