/*
 * Receives the VTT text of one thumbnail track and parses it into cues, with image paths resolved
 * against the track url captured at construction. The manager's cue list is replaced with the
 * result. Each distinct image url is then requested once as a bitmap, and the results go to
 * ThumbnailImageListener.
 */
package app.captions;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Iterator;

import network.Intrinsics;

import requests.BitmapRequest;

public final class WebVttListener implements Response.Listener, Response.ErrorListener {
    public final ThumbnailManager manager;
    private final String baseUrl;

    public WebVttListener(ThumbnailManager thumbnailManager) {
        this.manager = thumbnailManager;
        // The url is copied now because the manager's field moves on when the next track is
        // requested.
        this.baseUrl = thumbnailManager.url;
    }

    @Override
    public final void onResponse(Object object) {
        String target = (String) object;
        ThumbnailManager thumbnailManager = this.manager;
        WebVttParser webVttParser = thumbnailManager.parser;
        String str = this.baseUrl;
        ArrayList arrayList = new ArrayList();
        WebVttParser.parseVtt(target, str, arrayList);
        // The new list replaces the old one outright, so cues from an earlier track are dropped.
        thumbnailManager.cues = arrayList;
        ArrayList arrayList2 = new ArrayList();
        Iterator it = thumbnailManager.cues.iterator();
        while (it.hasNext()) {
            String str2 = ((CaptionCue) it.next()).text;
            // Duplicates are skipped, so a sprite sheet shared by many cues is fetched only once.
            if (!arrayList2.contains(str2)) {
                arrayList2.add(str2);
            }
        }
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            String url = (String) it2.next();
            Context context = thumbnailManager.context;
            Intrinsics.getRequestQueue(context).add(new BitmapRequest(url, new ThumbnailImageListener(thumbnailManager, url), ImageView.ScaleType.CENTER, new ThumbnailImageListener(thumbnailManager, url)));
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("JWPlayer", "Error loading webVttData for: " + this.manager.url);
    }
}
