/*
 * Event whose constructor sets only the context; items is a public, non-final field that starts as
 * null.
 */
package event.bridge;

import java.util.ArrayList;
import java.util.List;

import captions.CaptionTrackInfo;

public final class PlaylistLoadEvent extends EventBase {
    public PlaylistLoadEvent(CaptionTrackInfo callback, ArrayList playlistItems) {
        super(callback);
    }

    public List items;
}
