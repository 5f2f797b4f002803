/*
 * Wraps a single ImageView, which the constructor stores as image.
 */
package app.ui.binding2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.ViewBinding;

public final class SingleImageBinding implements ViewBinding {

    @NonNull
    public final ImageView image;

    public SingleImageBinding(@NonNull ImageView imageView) {
        this.image = imageView;
    }
}
