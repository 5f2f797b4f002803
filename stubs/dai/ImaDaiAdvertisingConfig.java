package dai;

import advertising.AdvertisingConfig;
import app.ads.model.AdStreamConfig;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import imadai.ImaDaiConfigBuilder;

/**
 * Stand-in for the JW Player SDK (not served here): the advertising block of a player setup whose
 * ads come in the stream (IMA DAI), with the settings its builder was given.
 */
public final class ImaDaiAdvertisingConfig extends AdvertisingConfig {
    public final ImaSdkSettings imaSdkSettings;
    public final AdStreamConfig imaDaiSettings;

    public ImaDaiAdvertisingConfig(ImaDaiConfigBuilder builder) {
        this.imaSdkSettings = builder.imaSdkSettings;
        this.imaDaiSettings = builder.imaDaiSettings;
    }
}
