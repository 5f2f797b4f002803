/*
 * Inflates one instant story page and binds its six required child views. inflate always inflates
 * without attaching, adds the view to the parent only when asked, then looks up each id in array
 * order. It fails on the first id it cannot find, and the found views go by index to the private
 * constructor. Unlike the other fields, the root is private and reached only through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for telne_vex_item_view: one instant story page, its image under a text block (title,
 * highlighted label, primary interest button) with a background behind the text.
 */
public final class InstantStoryItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View backgroundText;
    @NonNull
    public final LinearLayout textContainer;
    @NonNull
    public final Button sourcePrimaryInterestButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView highlighted;

    private InstantStoryItemViewBinding(@NonNull View rootView, @NonNull View backgroundText, @NonNull LinearLayout textContainer,
            @NonNull Button sourcePrimaryInterestButton, @NonNull ImageView imageView, @NonNull TextView title, @NonNull TextView highlighted) {
        this.rootView = rootView;
        this.backgroundText = backgroundText;
        this.textContainer = textContainer;
        this.sourcePrimaryInterestButton = sourcePrimaryInterestButton;
        this.imageView = imageView;
        this.title = title;
        this.highlighted = highlighted;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InstantStoryItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false, inflate returns the layout's own root rather than the parent,
        // which the lookups below need. The parent still supplies the layout params.
        View view = layoutInflater.inflate(R.layout.telne_vex_item_view, viewGroup, false);
        if (attachToParent) {
            // The view is attached before the lookups run. If a required view is missing, the
            // exception is thrown with the incomplete view already added to the parent.
            viewGroup.addView(view);
        }
        // Index order must match the constructor call's casts: 0 background, 1 text container, 2
        // button, 3 image, 4 title, 5 highlighted.
        int[] ids = {R.id.backgroundText, R.id.textContainer, R.id.sourcePrimaryInterestButton, R.id.imageView, R.id.title, R.id.highlighted};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new InstantStoryItemViewBinding(view, views[0], (LinearLayout) views[1], (Button) views[2], (ImageView) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
