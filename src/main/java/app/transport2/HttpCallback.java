/*
 * Turns the outcome of an OkHttp call into named events on an HttpRequest through its c method.
 * Every response is first stored on the request, and its headers are emitted as "responseHeaders".
 * A 2xx response then emits "data" with the body text, followed by "success". A non-2xx status, a
 * failed body read or a failed call instead emits "error" with one IOException.
 */
package app.transport2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpCallback implements Callback {
    public final HttpRequest request;

    public HttpCallback(HttpRequest httpRequest) {
        this.request = httpRequest;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Object[] objArr = new Object[1];
        HttpRequest httpRequest = this.request;
        objArr[0] = iOException;
        httpRequest.c("error", objArr);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.request.response = response;
        this.request.c("responseHeaders", response.headers().toMultimap());
        try {
            if (response.isSuccessful()) {
                ResponseBody body = this.request.response.body();
                try {
                    // string() buffers the whole body in memory; if it throws, "error" follows
                    // "responseHeaders" and "success" is not emitted.
                    this.request.c("data", body.string());
                    this.request.c("success");
                } catch (IOException e) {
                    this.request.c("error", e);
                }
            } else {
                HttpRequest httpRequest = this.request;
                Object[] objArr = new Object[1];
                // The error message is just the status code, so a 404 response gives
                // IOException("404").
                objArr[0] = new IOException(Integer.toString(response.code()));
                httpRequest.c("error", objArr);
            }
        } finally {
            // Runs whichever branch was taken above, including a failed body read, so the response
            // is released in each case.
            response.close();
        }
    }
}
