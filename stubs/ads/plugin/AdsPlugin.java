package ads.plugin;

import com.longtailvideo.jwplayer.core.providers.n_2;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): a plug-in that tells
 * its ad break listeners which native player a provider attached.
 */
public interface AdsPlugin {
    void addListener(AdBreakListener listener);

    void removeListener(AdBreakListener listener);

    /** Told when a provider's native player is attached. */
    interface AdBreakListener {
        void onPlayerAttached(n_2 provider);
    }
}
