/*
 * Event that holds the context plus one boolean flag, enabled, fixed at construction.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class AudioTrackEvent extends EventBase {
    public final boolean enabled;

    public AudioTrackEvent(CaptionTrackInfo callback, boolean enabled) {
        super(callback);
        this.enabled = enabled;
    }
}
