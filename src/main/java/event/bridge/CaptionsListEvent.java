/*
 * Event that holds an item list and an int index; the list is kept by reference, so later changes
 * to it show through.
 */
package event.bridge;

import java.util.ArrayList;
import java.util.List;

import captions.CaptionTrackInfo;

public final class CaptionsListEvent extends EventBase {
    public final List items;
    public final int index;

    public CaptionsListEvent(CaptionTrackInfo callback, ArrayList items, int index) {
        super(callback);
        this.items = items;
        this.index = index;
    }
}
