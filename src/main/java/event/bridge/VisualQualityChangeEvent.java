/*
 * Event that bundles a VisualQualityEvent Mode and Reason from the player API with a QualityLevel
 * from the quality package; all three fields are final and stored exactly as given.
 */
package event.bridge;

import com.jwplayer.pub.api.events.VisualQualityEvent;

import captions.CaptionTrackInfo;

import quality.QualityLevel;

public final class VisualQualityChangeEvent extends EventBase {
    public final VisualQualityEvent.Mode mode;
    public final VisualQualityEvent.Reason reason;
    public final QualityLevel quality;

    public VisualQualityChangeEvent(CaptionTrackInfo callback, VisualQualityEvent.Mode mode, VisualQualityEvent.Reason reason, QualityLevel quality) {
        super(callback);
        this.mode = mode;
        this.reason = reason;
        this.quality = quality;
    }
}
