/*
 * Event that wraps a track list; the ArrayList argument is stored by reference as items.
 */
package event.bridge;

import java.util.ArrayList;
import java.util.List;

import captions.CaptionTrackInfo;

public final class CaptionsEvent extends EventBase {
    public final List items;

    public CaptionsEvent(CaptionTrackInfo callback, ArrayList tracks) {
        super(callback);
        this.items = tracks;
    }
}
