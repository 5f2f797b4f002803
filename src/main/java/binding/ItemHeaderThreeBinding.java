/*
 * Inflates item_header_three, looks up its two views by id and exposes them as fields next to the
 * root. inflate checks the views in layout order and stops at the first one missing. Because id
 * always holds the id looked up last, the thrown message names the view that was absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sydarix.tvaplus.R;

/**
 * Binding for item_header_three: a channel's footer image above its description.
 */
public final class ItemHeaderThreeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView headerThreeImage;
    @NonNull
    public final TextView headerThreeDescription;

    private ItemHeaderThreeBinding(@NonNull View rootView, @NonNull ImageView headerThreeImage, @NonNull TextView headerThreeDescription) {
        this.rootView = rootView;
        this.headerThreeImage = headerThreeImage;
        this.headerThreeDescription = headerThreeDescription;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderThreeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null, as its parameter allows, and the child views are then looked up from
        // the returned view.
        View view = inflater.inflate(R.layout.item_header_three, parent, attachToParent);
        int id = R.id.headerThreeImage;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.headerThreeDescription;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description != null) {
                return new ItemHeaderThreeBinding(view, image, description);
            }
        }
        // Reached when either lookup returns null; getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
