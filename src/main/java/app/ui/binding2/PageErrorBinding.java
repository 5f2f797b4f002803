/*
 * Binds an error page layout: bind looks up its image, message and reload button by ID and builds
 * the binding through the five-view constructor. A second constructor fills the same fields from a
 * different set of views. Three fields are typed as plain View so that both constructors can store
 * their differing widget types in them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton;
import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageErrorBinding implements ViewBinding {
    @NonNull
    public final ImageView errorImageView;
    /**
     * Holds a TextView when built by bind and an ImageButton when built by the second constructor.
     */
    @NonNull
    public final View errorTextView;
    /**
     * bind supplies the Button found under reloadPageButton; the second constructor supplies its
     * plain View argument.
     */
    @NonNull
    public final View reloadButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * bind sets this to the root itself, so this field and rootLayout refer to the same view.
     */
    @NonNull
    public final View secondaryLayout;

    public PageErrorBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull Button button
    ) {
        this.rootLayout = constraintLayout;
        this.secondaryLayout = constraintLayout2;
        this.errorImageView = imageView;
        this.errorTextView = textView;
        this.reloadButton = button;
    }


    @NonNull
    public static PageErrorBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root of another class fails with
        // ClassCastException even when every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.pageErrorImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.pageErrorTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.reloadPageButton;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    return new PageErrorBinding(constraintLayout, constraintLayout, imageView, textView, button);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Here the ColorableMediaRouteButton becomes secondaryLayout and the View argument becomes
     * reloadButton. The two ImageButtons, which are ImageViews, fill errorImageView and
     * errorTextView.
     */
    public PageErrorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ColorableMediaRouteButton colorableMediaRouteButton, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2) {
        this.rootLayout = constraintLayout;
        this.reloadButton = view;
        this.secondaryLayout = colorableMediaRouteButton;
        this.errorImageView = imageButton;
        this.errorTextView = imageButton2;
    }
}
