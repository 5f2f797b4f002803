/*
 * Binds a see-more block with an image, a source label and a text. bind first casts the root, then
 * looks up the three children in order and throws a NullPointerException naming the first missing
 * ID. The constructor stores only the three children, not the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeeMoreBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView text;

    public SeeMoreBinding(@NonNull ImageView image, @NonNull TextView sourceText,
            @NonNull TextView text) {
        this.image = image;
        this.sourceText = sourceText;
        this.text = text;
    }

    // Looks up every required child view; the first missing one aborts with its resource name.
    @NonNull
    public static SeeMoreBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips the return and reaches the throw below.
        missingId: {
            // The root must be a ConstraintLayout.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            // Because the root cast runs first, a wrong root class fails before any child lookup.
            id = R.id.seeMoreImageView;
            // A view under this ID that is not an ImageView fails the cast with
            // ClassCastException.
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.seeMoreImageView);
            if (image == null) {
                break missingId;
            }

            id = R.id.seeMoreSourceTextView;
            TextView sourceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.seeMoreSourceTextView);
            if (sourceText == null) {
                break missingId;
            }

            id = R.id.seeMoreTextView;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.seeMoreTextView);
            if (text == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed.
            return new SeeMoreBinding(image,  sourceText, text);
        }
        // id still holds the ID of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
