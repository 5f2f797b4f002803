package ima;

import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.Map;

/**
 * Stand-in for the JW Player SDK's builder of IMA advertising blocks (not served here): the client,
 * the IMA settings (as the SDK takes them or as kept data) and the extra ad parameters. The int
 * names the kind of block, as the callers pass it.
 */
public final class ImaConfigBuilder extends app.statecore.StateFactoryBase {
    public final int kind;
    public AdClient adClient;
    public Object imaSdkSettings;
    public ImaSettingsData sdkSettings;
    public Map extras;

    public ImaConfigBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public app.statemodel.State createState() {
        return new app.state.ParcelableState(this, 0);
    }
}
