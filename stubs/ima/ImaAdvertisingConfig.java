package ima;

import advertising.AdvertisingConfig;

/**
 * Stand-in for the JW Player SDK (not served here): the advertising block of a player setup whose
 * ads the IMA SDK plays, with the builder it was made from.
 */
public final class ImaAdvertisingConfig extends AdvertisingConfig {
    public final ImaConfigBuilder builder;

    public ImaAdvertisingConfig(ImaConfigBuilder builder, int ignored) {
        this.builder = builder;
    }
}
