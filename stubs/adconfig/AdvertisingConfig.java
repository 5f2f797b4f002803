package adconfig;

import com.jwplayer.pub.api.media.ads.AdClient;

/**
 * Stand-in for the JW Player SDK's advertising block of a player configuration (not served here):
 * which ad client serves the ads.
 */
public abstract class AdvertisingConfig {
    public AdClient client;
}
