/*
 * Event that holds the context plus one boolean flag, enabled, set once here.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class ControlsEvent extends EventBase {
    public final boolean enabled;

    public ControlsEvent(CaptionTrackInfo callback, boolean enabled) {
        super(callback);
        this.enabled = enabled;
    }
}
