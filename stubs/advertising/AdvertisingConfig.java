package advertising;

/**
 * Stand-in for the JW Player SDK's advertising block as the app's player screens build it (not
 * served here): IMA or IMA DAI.
 */
public abstract class AdvertisingConfig extends adconfig.AdvertisingConfig {
}
