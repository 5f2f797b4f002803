package app.wrapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the object a player component works on (the chapter loader's WebVTT reader, the player's
 * script bridge that related-feed events go through, the provider a content progress is read from);
 * the kind its makers pass tells which.
 */
public final class TaggedWrapper {
    public Object target;

    public TaggedWrapper() {
    }

    public TaggedWrapper(int kind) {
    }

    public TaggedWrapper(Object target, int kind) {
        this.target = target;
    }

    /**
     * The value of a related-feed event as the page script takes it: the payload, with the feed it
     * came from when there is one.
     */
    public static String buildPlayPayload(String feed, JSONObject payload) {
        try {
            if (feed != null) {
                payload.put("feed", feed);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload.toString();
    }

    // The web player is told the screen's orientation and the network type once it is ready; no
    // page script runs here to take them.
    public void sendOrientation(int orientation) {
    }

    public void sendConnectionType(int connectionType) {
    }

    // A new feed starts: the holder keeps no feed analytics of its own, so there is nothing to clear.
    public void reset() {
    }
}
