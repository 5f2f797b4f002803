package app.captions;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.e0_2;
import com.android.volley.y_2;
import com.android.volley.z_2;

/**
 * Stores a fetched bitmap under the exact URL used as cue text, so getThumbnail can find it by
 * cue.
 */
public final class ThumbnailImageListener implements z_2, y_2 {
    public final ThumbnailManager manager;
    public final String url;

    public ThumbnailImageListener(ThumbnailManager thumbnailManager, String str) {
        this.manager = thumbnailManager;
        this.url = str;
    }

    @Override
    public final void f(Object object) {
        Bitmap bitmap = (Bitmap) object;
        this.manager.thumbnails.put(this.url, bitmap);
    }

    @Override
    public final void k(e0_2 volleyError) {
        Log.e("JWPlayer", "Error requesting image for thumbnails from url: " + this.url);
    }
}
