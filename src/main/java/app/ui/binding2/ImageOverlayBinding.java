/*
 * Holds two generic views and an ImageView supplied by the caller; ImageCardBinding.bind fills
 * them with a header root, its cast button and its close button.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import binding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
    public final View leftView;
    public final View rightView;
    public final ImageView iconView;
    public ImageOverlayBinding(View leftView, View rightView, ImageView iconView) {
        super();
        this.leftView = leftView;
        this.rightView = rightView;
        this.iconView = iconView;
    }
}
