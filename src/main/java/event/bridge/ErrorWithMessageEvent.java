/*
 * ErrorEvent subclass that adds a shorter constructor with default cause and code.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class ErrorWithMessageEvent extends ErrorEvent {

    /**
     * Given only text "x", the event holds message "x", cause null and code -1.
     */
    public ErrorWithMessageEvent(CaptionTrackInfo callback, String text) {
        super(callback, text, null, -1);
    }

    public ErrorWithMessageEvent(CaptionTrackInfo callback, String text, Exception exception, int tag) {
        super(callback, text, exception, tag);
    }
}
