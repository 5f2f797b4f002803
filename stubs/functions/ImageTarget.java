package functions;

import android.widget.ImageView;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): shows an image, by
 * its path, in a view.
 */
public interface ImageTarget {
    void setImage(ImageView view, String path);
}
