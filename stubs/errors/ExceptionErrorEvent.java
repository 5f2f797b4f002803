package errors;

import captions.CaptionTrackInfo;
import event.bridge.ErrorEvent;

/**
 * Stand-in for the JW Player SDK's internal error event (not served here): a playback error as the
 * web player reports it, with the identifier of the exception behind it.
 */
public final class ExceptionErrorEvent extends ErrorEvent {
    public final int exceptionIdentifier;

    public ExceptionErrorEvent(CaptionTrackInfo context, String message, int exceptionIdentifier, int code) {
        super(context, message, null, code);
        this.exceptionIdentifier = exceptionIdentifier;
    }
}
