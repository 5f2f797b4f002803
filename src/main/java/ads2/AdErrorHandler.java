/*
 * Handles errors from an AdsManager. It logs the message under the IMADBG tag, reports the event
 * through the controller's current session, then requests the controller's next ad tag, so one
 * failing tag moves on to the next tag or break rather than stopping.
 */
package ads2;

import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public final class AdErrorHandler implements AdErrorEvent.AdErrorListener {

    public final AdController controller;

    public AdErrorHandler(AdController adController) {
        this.controller = adController;
    }

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        Log.e("IMADBG", "Ad Error: " + adErrorEvent.getError().getMessage());
        AdController adController = this.controller;
        adController.adSession.reportError(adErrorEvent);
        adController.requestNextAdTag();
    }
}
