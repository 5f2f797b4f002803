/*
 * Runs player scripts in the WebView on the main thread, gated by the license edition. b decides
 * for each script: when the player is ready or the call is not immediate, each required feature is
 * checked against the current edition and the script is posted to the main handler; otherwise the
 * script is queued in pendingQueue. AdPlaybackController.loadPlaylist clears ready, and then
 * either queues its setup script in pendingQueue.state while licenseProvider is null or calls b
 * with immediate false.
 */
package app.events;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.feature.PlayerFeature;
import com.sydarix.tvaplus.R;

import java.util.List;

import license.FeatureCheck;
import licensing.LicenseInfo;
import app.ads.Task;
import webview.PlayerWebView;

public final class WebPlayerProvider extends com.longtailvideo.jwplayer.core.g_2 {
    public final Context context;
    public final WebView webView;
    /**
     * Cleared by AdPlaybackController.loadPlaylist; while it is false, immediate calls to b are
     * queued.
     */
    public boolean ready;
    public final Handler mainHandler;
    public final Task pendingQueue;
    public LicenseInfo licenseProvider;

    public WebPlayerProvider(Context context, PlayerWebView playerWebView) {
        this.context = context;
        webView = playerWebView;
        // Bound to the main looper, so posted scripts run on the UI thread whatever thread calls
        // b.
        mainHandler = new Handler(Looper.getMainLooper());
        pendingQueue = new Task(this);
    }

    // Runs the script in the web player's page, on the main thread b posts it to.
    @Override
    public final void runScript(boolean eagerSetup, String script) {
        // eagerSetup does not change what runs here.
        webView.evaluateJavascript(script, null);
    }

    @Override
    public final void b(String str, boolean eagerSetup, boolean immediate, PlayerFeature... playerFeatureArr) {
        if (this.ready || !immediate) {
            com.longtailvideo.jwplayer.f.a.a_2 license = this.licenseProvider.edition;
            // An INVALID edition skips the feature check entirely, and the script is posted.
            if (license != com.longtailvideo.jwplayer.f.a.a_2.INVALID) {
                // Each feature must list the current edition, and the first one that does not logs
                // an error naming the edition and returns, so nothing is posted. With features A
                // and B where only A lists the edition, the script is dropped.
                for (PlayerFeature feature : playerFeatureArr) {
                    com.longtailvideo.jwplayer.f.a.a_2[] supportedEditions = (com.longtailvideo.jwplayer.f.a.a_2[]) FeatureCheck.editionsByFeature.get(feature);
                    int count = supportedEditions.length;
                    boolean supported = false;

                    for (int index = 0; index < count; ++index) {
                        com.longtailvideo.jwplayer.f.a.a_2 edition = supportedEditions[index];
                        if (edition == license) {
                            supported = true;
                            break;
                        }
                    }

                    if (!supported) {
                        Object[] formatArgs = new Object[]{license};
                        Log.e("LICENSE ERROR", context.getString(R.string.invalid_key_edition, formatArgs));
                    }

                    if (!supported) {
                        return;
                    }
                }
            }

            mainHandler.post(new com.google.firebase.messaging.s_2(2, this, eagerSetup, str));
        } else {
            // Immediate calls wait in the queue until the player is ready.
            ((List) pendingQueue.owner).add(new EventBinding(str, eagerSetup, playerFeatureArr));
        }
    }
}
