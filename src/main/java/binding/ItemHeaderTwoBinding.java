/*
 * Inflates item_header_two and collects its four views by id into final fields beside the root.
 * inflate nests one null check per view in layout order, so a view is looked up only after every
 * earlier one was found. id is reassigned before each lookup, so the thrown message names the
 * first missing view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sydarix.qub.toolbox.RoundedImageView;
import com.sydarix.tvaplus.R;

/**
 * Binding for item_header_two: a channel's header image (and its rounded copy), the button of its
 * stream and the region label.
 */
public final class ItemHeaderTwoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView headerTwoImage;
    @NonNull
    public final RoundedImageView headerTwoRoundedImageView;
    @NonNull
    public final Button headerTwoButton;
    @NonNull
    public final TextView headerTwoRegionTextView;

    /**
     * Private, so instances come only from inflate after all four views were found, which means no
     * field is null.
     */
    private ItemHeaderTwoBinding(@NonNull View rootView, @NonNull ImageView headerTwoImage, @NonNull RoundedImageView headerTwoRoundedImageView,
                                 @NonNull Button headerTwoButton, @NonNull TextView headerTwoRegionTextView) {
        this.rootView = rootView;
        this.headerTwoImage = headerTwoImage;
        this.headerTwoRoundedImageView = headerTwoRoundedImageView;
        this.headerTwoButton = headerTwoButton;
        this.headerTwoRegionTextView = headerTwoRegionTextView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderTwoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the caller's parent and attach flag, and the four views are then found
        // from the returned view.
        View view = inflater.inflate(R.layout.item_header_two, parent, attachToParent);
        // Example: if headerTwoButton is missing, id holds R.id.headerTwoButton when its lookup
        // returns null, and the message names that resource.
        int id = R.id.headerTwoImage;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.headerTwoRoundedImageView;
            RoundedImageView rounded = ViewBindings.findChildViewById(view, id);
            if (rounded != null) {
                id = R.id.headerTwoButton;
                Button button = ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.headerTwoRegionTextView;
                    TextView region = ViewBindings.findChildViewById(view, id);
                    if (region != null) {
                        return new ItemHeaderTwoBinding(view, image, rounded, button, region);
                    }
                }
            }
        }
        // Reached only when a lookup returns null; ids after the missing view are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
