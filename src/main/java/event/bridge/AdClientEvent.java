/*
 * Event that pairs the context with an AdClient value; both are fixed once the constructor
 * returns.
 */
package event.bridge;

import com.jwplayer.pub.api.media.ads.AdClient;

import captions.CaptionTrackInfo;

public final class AdClientEvent extends EventBase {
    public final AdClient client;

    public AdClientEvent(CaptionTrackInfo callback, AdClient client) {
        super(callback);
        this.client = client;
    }
}
