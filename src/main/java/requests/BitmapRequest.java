package requests;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

/**
 * A GET request for an image at its full size, decoded into a Bitmap.
 */
public class BitmapRequest extends ImageRequest {
    public BitmapRequest(String url, Response.Listener<Bitmap> listener, ImageView.ScaleType scaleType, Response.ErrorListener errorListener) {
        super(url, listener, 0, 0, scaleType, Bitmap.Config.ARGB_8888, errorListener);
    }
}
