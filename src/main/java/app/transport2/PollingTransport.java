package app.transport2;

import android.support.v4.media.session.k0_2;

import io.socket.engineio.client.q_2;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.query.QueryStrings;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import util.ids.IdGenerator;

import app.text.StringConcat;

public final class PollingTransport extends PollingBase {
    public static final Logger LOG = Logger.getLogger(PollingTransport.class.getName());
    public static final boolean DEBUG = PollingTransport.LOG.isLoggable(Level.FINE);

    public PollingTransport(q_2 options) {
        super(options);
    }

    public final HttpRequest createRequest(RequestOptions requestOptions) {
        // A null argument is replaced with empty options, so callers may pass none.
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
        }
        Map hashMap = this.f == null ? new HashMap() : this.f;
        String str = this.g ? "https" : "http";
        if (this.h) {
            // With h set, a new id from IdGenerator is put under key l on every call.
            hashMap.put(this.l, IdGenerator.nextId());
        }
        String queryString = QueryStrings.toQueryString(hashMap);
        int i = this.i;
        // The port is omitted when unset (0 or less) or equal to the scheme default; https with
        // 443 gives no suffix, while http with 8080 appends ":8080".
        String join = (i <= 0 || ("https".equals(str) && i == 443) || ("http".equals(str) && i == 80)) ? "" : StringConcat.join(":", i);
        if (queryString.length() > 0) {
            queryString = "?" + queryString;
        }
        String str2 = this.k;
        // Hosts that contain ':' are treated as IPv6 literals, which a URL requires in brackets,
        // for example [::1].
        boolean contains = str2.contains(":");
        requestOptions.url = k0_2.p(io.piano.android.cxense.model.a_2.t(str, "://")
                .append(contains ? k0_2.l("[", str2, "]") : str2).append(join), this.j, queryString);
        requestOptions.client = this.o;
        requestOptions.headers = this.p;
        HttpRequest httpRequest = new HttpRequest(8);
        String method = requestOptions.method;
        httpRequest.method = method == null ? "GET" : method;
        httpRequest.url = requestOptions.url;
        httpRequest.data = requestOptions.body;
        Call.Factory client = requestOptions.client;
        httpRequest.callFactory = client == null ? new OkHttpClient() : client;
        httpRequest.extraHeaders = requestOptions.headers;
        // "requestHeaders" and "responseHeaders" are registered with SendListener types 1 and 0.
        httpRequest.f("requestHeaders", new SendListener(this, 1));
        httpRequest.f("responseHeaders", new SendListener(this, 0));
        return httpRequest;
    }
}
