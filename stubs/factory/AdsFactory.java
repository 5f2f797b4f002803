package factory;

import android.content.Context;
import android.os.Handler;

import com.facebook.i_2;

import ads.vast.JsonMapper;
import app.ads.Task;
import app.ads.events.HandlerRegistry;
import player.bridge.CueBridge;
import player.bridge.PlayerSetupBridge;
import webview.LocalAssetWebViewClient;
import webview.PlayerWebView;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): builds the bridges a
 * player's web view takes, handed back in one holder (c the asset client, d the setup bridge, f the
 * token source, g the cue bridge). The web view gets the asset client, and the setup bridge under
 * the name the page's start-up script calls it (InitializationHandler).
 */
public final class AdsFactory {
    private AdsFactory() {
    }

    public static i_2 create(PlayerWebView webView, Context context, Handler handler, Task task, Object buttonBridge,
                             Object loadTracker, Object source) {
        i_2 bridges = new i_2(0);
        LocalAssetWebViewClient assetClient = new LocalAssetWebViewClient(context, null, "");
        PlayerSetupBridge setupBridge = new PlayerSetupBridge(context, ((HandlerRegistry) task.target).lifecycleHandler);
        CueBridge cueBridge = new CueBridge();
        cueBridge.handler = handler;
        webView.setWebViewClient(assetClient);
        webView.addJavascriptInterface(setupBridge, "InitializationHandler");
        bridges.c = assetClient;
        bridges.d = setupBridge;
        bridges.f = new JsonMapper();
        bridges.g = cueBridge;
        return bridges;
    }
}
