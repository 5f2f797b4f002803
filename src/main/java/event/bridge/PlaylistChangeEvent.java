/*
 * Event that stores the given ArrayList by reference in its final items field, so later changes to
 * that list show through.
 */
package event.bridge;

import java.util.ArrayList;
import java.util.List;

import captions.CaptionTrackInfo;

public final class PlaylistChangeEvent extends EventBase {
    public final List items;

    public PlaylistChangeEvent(CaptionTrackInfo callback, ArrayList items, int index) {
        super(callback);
        this.items = items;
    }
}
