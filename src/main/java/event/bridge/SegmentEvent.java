/*
 * Event that pairs an int index with a PlaylistItem; both fields are final, but the item is shared
 * by reference, not copied.
 */
package event.bridge;

import playlist.PlaylistItem;

import captions.CaptionTrackInfo;

public final class SegmentEvent extends EventBase {
    public final int index;
    public final PlaylistItem segment;

    public SegmentEvent(CaptionTrackInfo callback, int index, PlaylistItem segment) {
        super(callback);
        this.index = index;
        this.segment = segment;
    }
}
