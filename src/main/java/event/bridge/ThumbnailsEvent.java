/*
 * Like CaptionsListEvent but accepts any List, not only an ArrayList; items and index are stored
 * unchanged.
 */
package event.bridge;

import java.util.List;

import captions.CaptionTrackInfo;

public final class ThumbnailsEvent extends EventBase {
    public final List items;
    public final int index;

    public ThumbnailsEvent(CaptionTrackInfo callback, List items, int index) {
        super(callback);
        this.items = items;
        this.index = index;
    }
}
