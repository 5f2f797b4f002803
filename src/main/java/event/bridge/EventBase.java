/*
 * Abstract root of each event class in this package, holding a public, reassignable context
 * reference.
 */
package event.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import captions.CaptionTrackInfo;

public abstract class EventBase {

    public CaptionTrackInfo context;

    public EventBase(CaptionTrackInfo context) {
        this.context = context;
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public EventBase parse(Enum event, JSONObject data) throws JSONException { return null; }

    /**
     * Leaves context null.
     */
    public EventBase() {
    }
}
