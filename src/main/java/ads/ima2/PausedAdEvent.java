/*
 * A synthetic PAUSED ad event that AdTask's pause action passes through
 * ImaAdsController.onAdEvent. getAd looks up the stream manager's current ad on each call, and
 * getAdData returns null, so readers must allow for no data.
 */
package ads.ima2;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import java.util.Map;

public final class PausedAdEvent implements AdEvent {
    public final ImaAdsController controller;

    public PausedAdEvent(ImaAdsController imaAdsController) {
        this.controller = imaAdsController;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent
    public final Ad getAd() {
        return this.controller.streamManager.getCurrentAd();
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent
    public final Map getAdData() {
        return null;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent
    public final AdEvent.AdEventType getType() {
        return AdEvent.AdEventType.PAUSED;
    }
}
