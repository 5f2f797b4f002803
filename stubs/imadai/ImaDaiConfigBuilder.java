package imadai;

import android.os.Parcelable;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

/**
 * Stand-in for the JW Player SDK (not served here): the builder of an IMA DAI advertising block,
 * which keeps the IMA settings and the stream's DAI settings (an AdStreamConfig) it is given.
 */
public final class ImaDaiConfigBuilder {
    public ImaSdkSettings imaSdkSettings;
    public Parcelable imaDaiSettings;

    public ImaDaiConfigBuilder(int ignored) {
    }
}
