/*
 * Holds a root layout with an image view and a text view, filled through either of two
 * constructors that both assign the same three fields from the same three views.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class ImageLabelBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView;

    public ImageLabelBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView2,
            @NonNull TextView textView2
    ) {
        this.rootLayout = constraintLayout;
        this.imageView = imageView2;
        this.textView = textView2;
    }

    /**
     * Assigns the three views exactly as the three-argument constructor does, so callers get the
     * same binding whichever constructor they use.
     */
    public ImageLabelBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView2,
            @NonNull TextView textView2,
            int variant
    ) {
        this.rootLayout = constraintLayout;
        this.imageView = imageView2;
        this.textView = textView2;
    }

}
