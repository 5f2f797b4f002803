/*
 * Engine.io polling transport that builds its own HTTP requests. createRequest turns the
 * transport's scheme, hostname, port, path and query settings into a URL and copies the call
 * factory and extra headers onto the options. It then wraps them in a PollingXHR.Request whose
 * header events SendListener relays back to this transport. onData and onError only delegate to
 * the superclass, and getHeaders hands the extra-header map to other code.
 */
package app.transport2;

import io.socket.engineio.client.Transport;
import io.socket.engineio.client.transports.PollingXHR;
import io.socket.parseqs.ParseQS;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import util.ids.IdGenerator;

public final class PollingTransport extends PollingXHR {
    public static final Logger LOG = Logger.getLogger(PollingTransport.class.getName());
    public static final boolean DEBUG = PollingTransport.LOG.isLoggable(Level.FINE);

    public PollingTransport(Transport.Options options) {
        super(options);
    }

    public final PollingXHR.Request createRequest(RequestOptions requestOptions) {
        // A null argument gets fresh options, so the request becomes a GET with no body.
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
        }
        // When a query map is set it is written to directly, so the timestamp entry stays in it
        // and is replaced on the next call.
        Map hashMap = this.query == null ? new HashMap() : this.query;
        String str = this.secure ? "https" : "http";
        if (this.timestampRequests) {
            // With timestampRequests set, a new id from IdGenerator is put under timestampParam on every call.
            hashMap.put(this.timestampParam, IdGenerator.nextId());
        }
        String queryString = ParseQS.encode(hashMap);
        int i = this.port;
        // The port is dropped when it is unset (zero or less) or is the scheme's default: https on
        // 443 gives "", and http on 8080 gives ":8080".
        String join = (i <= 0 || ("https".equals(str) && i == 443) || ("http".equals(str) && i == 80)) ? "" : ":" + i;
        // The "?" is added only for a non-empty query, so a URL without parameters ends at the
        // path.
        if (queryString.length() > 0) {
            queryString = "?" + queryString;
        }
        String str2 = this.hostname;
        boolean contains = str2.contains(":");
        requestOptions.url = str + "://" + (contains ? "[" + str2 + "]" : str2) + join + this.path + queryString;
        // The url, client and headers on the options are overwritten here; only method and body
        // come from the caller.
        requestOptions.client = this.callFactory;
        requestOptions.headers = this.extraHeaders;
        PollingXHR.Request.Options httpRequest = new PollingXHR.Request.Options();
        String method = requestOptions.method;
        httpRequest.method = method == null ? "GET" : method;
        httpRequest.uri = requestOptions.url;
        httpRequest.data = requestOptions.body;
        Call.Factory client = requestOptions.client;
        // With no call factory configured, each request gets its own new OkHttpClient.
        httpRequest.callFactory = client == null ? new OkHttpClient() : client;
        httpRequest.extraHeaders = requestOptions.headers;
        PollingXHR.Request request = new PollingXHR.Request(httpRequest);
        // Type 1 re-emits request headers on this transport at once, while type 0 re-emits
        // response headers through the event thread.
        request.on("requestHeaders", new SendListener(this, 1));
        request.on("responseHeaders", new SendListener(this, 0));
        return request;
    }

    // The extra headers every request of this transport carries, for the tasks that post data.
    public final Map getHeaders() {
        // Returns the field itself, so a caller's changes reach every request built afterwards.
        return this.extraHeaders;
    }

    // Opened to SendListener, which runs them for the requests' events.
    @Override
    protected final void onData(String data) {
        super.onData(data);
    }

    @Override
    protected final Transport onError(String msg, Exception e) {
        return super.onError(msg, e);
    }
}
