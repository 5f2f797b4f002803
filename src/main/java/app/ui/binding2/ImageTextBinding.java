/*
 * Holds an image view, a text view and their root layout as public fields.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView;

    /**
     * The root comes last here, after the image and the text view, which differs from the field
     * order. Each argument has its own type, so a mix-up fails to compile.
     */
    public ImageTextBinding(
            @NonNull ImageView imageView2,
            @NonNull TextView textView2,
            @NonNull ConstraintLayout constraintLayout
    ) {
        this.rootLayout = constraintLayout;
        this.textView = textView2;
        this.imageView = imageView2;
    }

}
