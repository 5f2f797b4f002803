/*
 * Mutable holder for the method, URL, body, headers and call factory of one HTTP request.
 */
package app.transport2;

import java.util.Map;

import okhttp3.Call;

public final class RequestOptions {
    public String body;
    public Call.Factory client;
    public Map headers;
    public String method;
    public String url;
}
