// Stand-in for the Brightcove Player SDK's catalog (not served): it builds from an event emitter,
// an account id and a policy key, and looks a video up by its reference id over HTTP at the
// playback service's accounts/{accountId}/videos/ref:{referenceId}, the policy key in the
// BCOV-Policy header. The service's base URL is the system property "catalog.baseUrl" (tests point
// it at a local server), by default the vendor's public playback host. The request runs off the
// main thread; the listener hears on the main thread the video (its top-level values as
// properties, its sources' URLs by delivery type) or the errors of a failure or an HTTP error.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Catalog {
    private static final String DEFAULT_BASE_URL = "https://edge.api.brightcove.com/playback/v1/";

    private final String accountId;
    private final String policy;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Catalog(Builder builder) {
        this.accountId = builder.accountId;
        this.policy = builder.policy;
    }

    public void findVideoByReferenceID(String referenceId, VideoListener listener) {
        Request request = new Request.Builder()
                .url(System.getProperty("catalog.baseUrl", DEFAULT_BASE_URL)
                        + "accounts/" + accountId + "/videos/ref:" + referenceId)
                .header("BCOV-Policy", policy)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answerErrors(listener, Collections.singletonList(new CatalogError(e + ": " + referenceId)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response answer = response) {
                    String body = answer.body().string();
                    if (answer.isSuccessful()) {
                        Video video = toVideo(new JSONObject(body));
                        mainHandler.post(() -> listener.onVideo(video));
                    } else {
                        answerErrors(listener, Collections.singletonList(
                                new CatalogError("HTTP " + answer.code() + ": " + referenceId)));
                    }
                } catch (JSONException e) {
                    answerErrors(listener, Collections.singletonList(new CatalogError(e + ": " + referenceId)));
                }
            }
        });
    }

    private void answerErrors(VideoListener listener, List<CatalogError> errors) {
        mainHandler.post(() -> listener.onError(errors));
    }

    private static Video toVideo(JSONObject json) throws JSONException {
        Map<String, Object> properties = new HashMap<>();
        for (Iterator<?> keys = json.keys(); keys.hasNext(); ) {
            String key = (String) keys.next();
            Object value = json.get(key);
            if (!(value instanceof JSONObject || value instanceof JSONArray || value == JSONObject.NULL)) {
                properties.put(key, value);
            }
        }
        Map<DeliveryType, SourceCollection> sourceCollections = new HashMap<>();
        JSONArray sources = json.optJSONArray("sources");
        for (int i = 0; sources != null && i < sources.length(); i++) {
            JSONObject source = sources.getJSONObject(i);
            String url = source.optString("src");
            if (url.isEmpty()) continue;
            DeliveryType type = toDeliveryType(source.optString("type"), source.optString("container"));
            if (!sourceCollections.containsKey(type)) {
                sourceCollections.put(type, new SourceCollection(new LinkedHashSet<>()));
            }
            sourceCollections.get(type).getSources().add(new Source(url));
        }
        return new Video(properties, sourceCollections);
    }

    private static DeliveryType toDeliveryType(String type, String container) {
        if (type.equalsIgnoreCase("application/x-mpegURL")) return DeliveryType.HLS;
        if (type.equalsIgnoreCase("application/dash+xml")) return DeliveryType.DASH;
        if (type.equalsIgnoreCase("video/mp4") || container.equalsIgnoreCase("MP4")) return DeliveryType.MP4;
        return DeliveryType.UNKNOWN;
    }

    public static class Builder {
        private final String accountId;
        private String policy = "";

        public Builder(EventEmitter eventEmitter, String accountId) {
            this.accountId = accountId;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Catalog build() {
            return new Catalog(this);
        }
    }
}
