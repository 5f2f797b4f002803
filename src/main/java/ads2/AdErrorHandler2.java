/*
 * Handles ad errors raised through IMA for an ImaBridge. It logs the error message under "IMADBG"
 * and forwards the event to the bridge's adErrorSink when one is set. Whether or not a sink
 * exists, it then passes the jsExecutor the script that calls the page plugin's unblockContent().
 */
package ads2;

import android.util.Log;

import ads.ima.ImaAdEventReporter;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public final class AdErrorHandler2 implements AdErrorEvent.AdErrorListener {
    public final ImaBridge bridge;

    public AdErrorHandler2(ImaBridge imaBridge) {
        this.bridge = imaBridge;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
    public final void onAdError(AdErrorEvent adErrorEvent) {
        Log.e("IMADBG", "Ad Error: " + adErrorEvent.getError().getMessage());
        ImaBridge imaBridge = this.bridge;
        ImaAdEventReporter imaAdEventReporter = imaBridge.adErrorSink;
        if (imaAdEventReporter != null) {
            imaAdEventReporter.reportError(adErrorEvent);
        }
        imaBridge.jsExecutor.a("playerInstance.plugins.imaPluginSdk.unblockContent();");
    }
}
