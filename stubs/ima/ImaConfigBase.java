package ima;

import adconfig.AdvertisingConfig;

/**
 * Stand-in for the JW Player SDK's IMA advertising block (not served here): the IMA settings the
 * ads are asked with.
 */
public abstract class ImaConfigBase extends AdvertisingConfig {
    public Object imaSdkSettings;
}
