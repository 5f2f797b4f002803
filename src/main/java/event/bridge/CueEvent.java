/*
 * Event that carries a name string and an int index, both final after construction.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class CueEvent extends EventBase {
    public final String name;
    public final int index;

    public CueEvent(CaptionTrackInfo callback, String name, int index) {
        super(callback);
        this.name = name;
        this.index = index;
    }
}
