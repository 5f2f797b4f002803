/*
 * Event that holds the context plus one boolean flag, enabled, fixed at construction.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class ToggleEvent extends EventBase {
    public final boolean enabled;

    public ToggleEvent(CaptionTrackInfo callback, boolean enabled) {
        super(callback);
        this.enabled = enabled;
    }
}
