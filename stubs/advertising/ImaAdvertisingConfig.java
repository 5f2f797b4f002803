package advertising;

import ima.ImaConfigBase;
import ima.ImaConfigBuilder;

/**
 * Stand-in for the JW Player SDK's IMA advertising block (not served here): the ad client and the
 * IMA settings the builder was given.
 */
public class ImaAdvertisingConfig extends ImaConfigBase {
    public ImaAdvertisingConfig(ImaConfigBuilder builder) {
        this.client = builder.adClient;
        this.imaSdkSettings = builder.imaSdkSettings;
    }
}
