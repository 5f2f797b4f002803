/*
 * Serialises a report's timestamp and error message as a JSON string. The tag is not included.
 */
package app.errorlog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReport {
    public Long timestamp;
    public String tag = null;
    public String errorMessage = null;

    @Override
    public final String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            Long ts = this.timestamp;
            if (ts != null) {
                jsonObject.put("timestamp", ts);
            }
            // org.json's put with a null value removes the key, so a null message is left out. A
            // JSON failure makes toString return null.
            jsonObject.put("error_message", this.errorMessage);
        } catch (JSONException unused) {
            jsonObject = null;
        }
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.toString();
    }
}
