package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Stand-in for the JW Player SDK's JSON feed request (not served here): a GET of a JSON feed.
 */
public final class JsonFeedRequest extends JsonObjectRequest {
    public JsonFeedRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
    }
}
