/*
 * Holds a ShortDescriptionView together with an image view and an action button as public fields,
 * assigned once in the constructor.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sydarix.qub.toolbox.description.ShortDescriptionView;

import binding.ViewBinding;

public final class ShortDescriptionBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ShortDescriptionView descriptionView;
    @NonNull
    public final ImageView imageView;

    /**
     * No root layout is stored. The three fields are the only views kept, and each one is matched
     * to an argument of its own type.
     */
    public ShortDescriptionBinding(
            @NonNull ShortDescriptionView shortDescriptionView,
            @NonNull ImageView imageView2,
            @NonNull Button button
    ) {
        this.descriptionView = shortDescriptionView;
        this.imageView = imageView2;
        this.actionButton = button;
    }

}
