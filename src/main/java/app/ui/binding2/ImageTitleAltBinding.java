/*
 * Holds a ConstraintLayout root with an image and a title; the constructor, which takes the root
 * last, only stores the three references it is given.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class ImageTitleAltBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * The root comes last in this parameter list, unlike most constructors in this package.
     */
    public ImageTitleAltBinding(@NonNull ImageView image, @NonNull TextView title,
            @NonNull ConstraintLayout rootView) {
        this.root = rootView;
        this.image = image;
        this.title = title;
    }
}
