package app.ui.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

/**
 * cardHeader and footer are nested bindings passed in ready-made; nothing is looked up or checked
 * here.
 */
public final class ImageCardBinding implements ViewBinding {
    public final ImageOverlayBinding cardHeader;
    public final FrameLayout frame;
    public final HomeFeedBinding footer;
    public final ImageView iconView;
    public ImageCardBinding(ConstraintLayout root, ImageOverlayBinding cardHeader, FrameLayout frame, HomeFeedBinding footer, ImageView iconView) {
        super();
        this.cardHeader = cardHeader;
        this.frame = frame;
        this.footer = footer;
        this.iconView = iconView;
    }
}
