/*
 * Event that pairs the context with an AdClient value, stored unchanged in a final field.
 */
package event.bridge;

import com.jwplayer.pub.api.media.ads.AdClient;

import captions.CaptionTrackInfo;

public final class AdDismissEvent extends EventBase {
    public final AdClient client;

    public AdDismissEvent(CaptionTrackInfo callback, AdClient client) {
        super(callback);
        this.client = client;
    }
}
