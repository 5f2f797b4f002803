/*
 * Holds a ConstraintLayout root with one image and one title, built by bind from the region item's
 * child IDs; the constructor only stores the three references.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import com.sydarix.tvaplus.R;

public final class ImageTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    public ImageTitleBinding(@NonNull ImageView image, @NonNull TextView title,
            @NonNull ConstraintLayout rootView) {
        this.root = rootView;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public static ImageTitleBinding bind(@NonNull View view) {
        // Uses plain findViewById, which checks the root itself as well as its descendants; the
        // root cast needs a ConstraintLayout, and a wrong child class fails with
        // ClassCastException.
        return new ImageTitleBinding(view.findViewById(R.id.itemRegionImageView), view.findViewById(R.id.itemRegionTextView), (ConstraintLayout) view);
    }
}
