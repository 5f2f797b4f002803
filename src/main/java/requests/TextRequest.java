/*
 * Fetches a text file with a Volley GET and hands its whole body to the listener as a string,
 * along with the cache entry its response headers allow.
 */
package requests;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

/**
 * A GET request for a text file (a WebVTT track), read as UTF-8.
 */
public class TextRequest extends StringRequest {
    public TextRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The body is always decoded as UTF-8, whatever charset the Content-Type header names.
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }
}
