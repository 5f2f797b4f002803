/*
 * Handles the result of one image download for ThumbnailManager. A successful bitmap is stored in
 * the manager's thumbnails map under the url it was requested with, which is the key getThumbnail
 * looks up from a cue's text. A failure is only logged.
 */
package app.captions;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ThumbnailImageListener implements Response.Listener, Response.ErrorListener {
    public final ThumbnailManager manager;
    public final String url;

    public ThumbnailImageListener(ThumbnailManager thumbnailManager, String str) {
        this.manager = thumbnailManager;
        this.url = str;
    }

    @Override
    public final void onResponse(Object object) {
        Bitmap bitmap = (Bitmap) object;
        this.manager.thumbnails.put(this.url, bitmap);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("JWPlayer", "Error requesting image for thumbnails from url: " + this.url);
    }
}
