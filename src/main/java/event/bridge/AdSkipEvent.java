/*
 * Event that pairs the context with an AdClient value; the field is final and set once here.
 */
package event.bridge;

import com.jwplayer.pub.api.media.ads.AdClient;

import captions.CaptionTrackInfo;

public final class AdSkipEvent extends EventBase {
    public final AdClient client;

    public AdSkipEvent(CaptionTrackInfo callback, AdClient client) {
        super(callback);
        this.client = client;
    }
}
