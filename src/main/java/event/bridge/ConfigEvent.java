/*
 * Event that holds the context plus one boolean flag, enabled, set once here.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class ConfigEvent extends EventBase {
    public final boolean enabled;

    public ConfigEvent(CaptionTrackInfo callback, boolean enabled) {
        super(callback);
        this.enabled = enabled;
    }
}
