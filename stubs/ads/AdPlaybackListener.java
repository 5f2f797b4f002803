package ads;

/**
 * Stand-in for an internal interface of the JW Player SDK's IMA plug-in (not served here): what
 * the ad player does when its screen's lifecycle ends.
 */
public interface AdPlaybackListener {
    void onDestroy();
}
