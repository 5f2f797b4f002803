package imadai;

import app.ads.model.AdStreamConfig;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

/**
 * Stand-in for the JW Player SDK (not served here): the builder of an IMA DAI advertising block,
 * which keeps the IMA settings and the stream's DAI settings it is given.
 */
public final class ImaDaiConfigBuilder {
    public ImaSdkSettings imaSdkSettings;
    public AdStreamConfig imaDaiSettings;

    public ImaDaiConfigBuilder(int ignored) {
    }
}
