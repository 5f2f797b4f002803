package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the JW Player SDK's image loader of its playlist and next-up views (not served
 * here): loads an image URL into a view through Glide; no URL clears the view.
 */
public class ImageLoader {
    public void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
