/*
 * Event that carries one Measurable reference from the model package, fixed at construction.
 */
package event.bridge;

import captions.CaptionTrackInfo;

import model.Measurable;

public final class MediaEvent extends EventBase {
    public final Measurable media;

    public MediaEvent(CaptionTrackInfo callback, Measurable media) {
        super(callback);
        this.media = media;
    }
}
