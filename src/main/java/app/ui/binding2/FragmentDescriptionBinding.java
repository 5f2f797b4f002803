/*
 * Binds the description screen's views from an already inflated root. bind walks a fixed array of
 * eight ids in order and fails on the first one it cannot find. It then hands the found views by
 * index to the private constructor, casting each one to its field's type. The root and the close
 * button stay plain Views, so neither needs a particular widget class.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;

/**
 * Binding for fragment_description: a program's title, description, director, cast and image, with
 * a close button.
 */
public final class FragmentDescriptionBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final View closeButton;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView directorTitleTextView;
    @NonNull
    public final TextView directorNameTextView;
    @NonNull
    public final TextView castTitleTextView;
    @NonNull
    public final TextView castNameTextView;
    @NonNull
    public final ImageView imageView;

    private FragmentDescriptionBinding(View rootView, View closeButton, TextView titleTextView, TextView descriptionTextView,
            TextView directorTitleTextView, TextView directorNameTextView, TextView castTitleTextView, TextView castNameTextView,
            ImageView imageView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.directorTitleTextView = directorTitleTextView;
        this.directorNameTextView = directorNameTextView;
        this.castTitleTextView = castTitleTextView;
        this.castNameTextView = castNameTextView;
        this.imageView = imageView;
    }

    @NonNull
    public static FragmentDescriptionBinding bind(@NonNull View view) {
        // The order of this array is the contract with the constructor call below: index 0 is the
        // close button and index 7 the image. Adding or reordering an id needs the same change in
        // the casts.
        int[] ids = {R.id.closeButton, R.id.titleTextView, R.id.descriptionTextView, R.id.directorTitleTextView,
                R.id.directorNameTextView, R.id.castTitleTextView, R.id.castNameTextView, R.id.imageView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Thrown before any cast, so a missing view is reported by name even when a later
                // view would also have the wrong class.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The casts check each view's class. An ImageView under R.id.titleTextView fails here with
        // ClassCastException, while a Button there passes because Button extends TextView.
        return new FragmentDescriptionBinding(view, views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3],
                (TextView) views[4], (TextView) views[5], (TextView) views[6], (ImageView) views[7]);
    }
}
