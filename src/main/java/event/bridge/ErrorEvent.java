/*
 * Non-final error event that holds a message, an Exception cause that may be null and an int code;
 * ErrorWithMessageEvent extends it.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public class ErrorEvent extends EventBase {
    public final String message;
    public final Exception cause;
    public final int code;

    public ErrorEvent(CaptionTrackInfo callback, String message, Exception cause, int code) {
        super(callback);
        this.message = message;
        this.cause = cause;
        this.code = code;
    }
}
