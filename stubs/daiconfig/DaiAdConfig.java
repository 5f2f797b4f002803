package daiconfig;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

/**
 * Stand-in for the JW Player SDK's IMA DAI advertising block (not served here): the IMA settings
 * the stream's ads are asked with.
 */
public class DaiAdConfig extends advertising.AdvertisingConfig {
    public ImaSdkSettings sdkSettings;
}
