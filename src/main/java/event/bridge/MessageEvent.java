/*
 * Event that holds two final strings, a name and a text, alongside the context.
 */
package event.bridge;

import captions.CaptionTrackInfo;

public final class MessageEvent extends EventBase {
    public final String name;
    public final String text;

    public MessageEvent(CaptionTrackInfo callback, String name, String text) {
        super(callback);
        this.name = name;
        this.text = text;
    }
}
