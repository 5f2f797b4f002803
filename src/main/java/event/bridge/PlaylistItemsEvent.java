/*
 * Event whose constructor sets only the context; items is a public, non-final field that starts as
 * null.
 */
package event.bridge;

import java.util.ArrayList;
import java.util.List;

import captions.CaptionTrackInfo;

public final class PlaylistItemsEvent extends EventBase {

    public PlaylistItemsEvent(CaptionTrackInfo callback, ArrayList playlistItems) {
        super(callback);
    }

    public List items;
}
