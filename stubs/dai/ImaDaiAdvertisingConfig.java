package dai;

import app.ads.model.AdStreamConfig;
import daiconfig.DaiAdConfig;
import imadai.ImaDaiConfigBuilder;

/**
 * Stand-in for the JW Player SDK (not served here): the advertising block of a player setup whose
 * ads come in the stream (IMA DAI), with the settings its builder was given; the IMA settings are
 * the DAI block's own (DaiAdConfig), which the DAI plug-in takes at setup.
 */
public final class ImaDaiAdvertisingConfig extends DaiAdConfig {
    public final AdStreamConfig imaDaiSettings;

    public ImaDaiAdvertisingConfig(ImaDaiConfigBuilder builder) {
        this.sdkSettings = builder.imaSdkSettings;
        this.imaDaiSettings = builder.imaDaiSettings;
    }
}
