/*
 * A callback with one hook, which ImaAdsController calls on every ad error.
 */
package ads.ima2;

public interface AdPlaybackListener {
    void onAdRequest();
}
