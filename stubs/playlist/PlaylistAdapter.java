package playlist;

import android.os.Handler;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import ads.plugin.AdsPlugin;
import ads.plugin.StreamAdsPlugin;
import com.longtailvideo.jwplayer.core.providers.n_2;
import providers.DefaultProviderSupplier;
import webview.PlayerWebView;

/**
 * Stand-in for a class the app's shrinker merged in the JW Player SDK (not served here): the media
 * providers a player's plug-ins made, the one in use (the first), and the ad plug-ins told when its
 * native player is attached. It is the player's provider adapter (adapter.PlayerAdapter) too.
 */
public final class PlaylistAdapter extends adapter.PlayerAdapter implements DefaultProviderSupplier, StreamAdsPlugin {
    public final ArrayList providers;
    public final Handler handler;
    public final PlayerWebView webView;
    public final CopyOnWriteArraySet<AdsPlugin.AdBreakListener> listeners = new CopyOnWriteArraySet<>();

    public PlaylistAdapter(ArrayList providers, Handler handler, PlayerWebView webView) {
        this.providers = providers;
        this.handler = handler;
        this.webView = webView;
    }

    @Override
    public Object get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    @Override
    public void addListener(AdsPlugin.AdBreakListener listener) {
        listeners.add(listener);
        Object provider = get();
        if (provider instanceof n_2) {
            listener.onPlayerAttached((n_2) provider);
        }
    }

    @Override
    public void removeListener(AdsPlugin.AdBreakListener listener) {
        listeners.remove(listener);
    }
}
