package ima;

/**
 * Stand-in for the JW Player SDK's IMA advertising block (not served here): the IMA settings the
 * ads are asked with.
 */
public abstract class ImaConfigBase extends advertising.AdvertisingConfig {
    public Object imaSdkSettings;
}
