/*
 * Inflates or binds fragment_video_stream into an ImageCardBinding. inflate always inflates
 * detached, adds the root to parent if asked, and then hands off to bind. bind fetches six
 * required views by ID in a fixed order and fails on the first one missing. It splits the results
 * among a header sub-binding, the player frame, a HomeFeedBinding built from the multi-content
 * view and the poster image.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageOverlayBinding cardHeader;
    public final FrameLayout frame;
    public final HomeFeedBinding footer;
    public final ImageView iconView;
    public ImageCardBinding(ConstraintLayout root, ImageOverlayBinding cardHeader, FrameLayout frame, HomeFeedBinding footer, ImageView iconView) {
        super();
        this.root = root;
        this.cardHeader = cardHeader;
        this.frame = frame;
        this.footer = footer;
        this.iconView = iconView;
    }

    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards means root is always the layout's
        // own root, which bind needs in order to cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_video_stream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds fragment_video_stream: the header (its root, cast button and close button), the
     * player's frame, the multi-content footer and the poster. Throws a NullPointerException naming
     * the first missing view.
     */
    public static ImageCardBinding bind(View rootView) {
        // The array order fixes the index each view is read from below: 0 to 2 build the header, 3
        // is the frame, 4 the footer root and 5 the poster.
        int[] ids = {
            R.id.videoStreamHeader, R.id.videoStreamCastButton, R.id.videoStreamCloseButton,
            R.id.videoFragmentContainer, R.id.multiContent, R.id.videoStreamPoster
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        ImageOverlayBinding header = new ImageOverlayBinding(views[0], views[1], (ImageView) views[2]);
        return new ImageCardBinding((ConstraintLayout) rootView, header, (FrameLayout) views[3],
                HomeFeedBinding.bind(views[4]), (ImageView) views[5]);
    }
}
