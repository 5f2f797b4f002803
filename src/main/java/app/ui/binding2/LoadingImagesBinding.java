/*
 * Holds a progress bar and two image views as public fields, assigned once in the constructor.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import binding.ViewBinding;

public final class LoadingImagesBinding implements ViewBinding {
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView secondImageView;

    /**
     * Both images are ImageViews, so argument order alone decides which one becomes firstImageView
     * and which one secondImageView.
     */
    public LoadingImagesBinding(
            @NonNull ProgressBar progressBar,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2
    ) {
        this.progressBar = progressBar;
        this.firstImageView = imageView;
        this.secondImageView = imageView2;
    }

}
