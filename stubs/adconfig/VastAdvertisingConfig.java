package adconfig;

/**
 * Stand-in for the JW Player SDK's VAST advertising block (not served here): its Open Measurement
 * settings.
 */
public class VastAdvertisingConfig extends AdvertisingConfig {
    public OmidConfig omidConfig;
}
