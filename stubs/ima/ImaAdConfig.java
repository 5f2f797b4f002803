package ima;

/**
 * Stand-in for the JW Player SDK's IMA advertising block as a built configuration keeps it (not
 * served here): the settings as data, so that the block can be written out.
 */
public final class ImaAdConfig extends ImaConfigBase {
    public final ImaSettingsData sdkSettings;

    public ImaAdConfig(ImaConfigBuilder builder) {
        this.client = builder.adClient;
        this.imaSdkSettings = builder.imaSdkSettings;
        this.sdkSettings = builder.sdkSettings;
    }
}
