package app.statecore;

import ima.ImaConfigBase;
import ima.ImaConfigBuilder;

/**
 * Stand-in for the JW Player SDK's base of its parcelable IMA advertising block (not served here):
 * built from the builder that makes it (an ImaConfigBuilder) and a kind; it keeps the builder's ad
 * client and IMA settings.
 */
public abstract class StateBase extends ImaConfigBase implements app.statemodel.State {
    public StateBase(StateFactoryBase factory, int kind) {
        ImaConfigBuilder builder = (ImaConfigBuilder) factory;
        this.client = builder.adClient;
        this.imaSdkSettings = builder.imaSdkSettings;
    }

    /** A state built from no builder: no client, no settings. */
    public StateBase(Object source) {
    }
}
