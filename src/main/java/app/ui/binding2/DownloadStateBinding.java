/*
 * Binds a FrameLayout holding a state image and a progress bar. bind looks up both children in
 * order and throws a NullPointerException naming the first missing ID; ActionRowBinding uses it
 * for its nested download-state block.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadStateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView stateImage;

    @NonNull
    public final ProgressBar progressBar;

    public DownloadStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView stateImage, @NonNull ProgressBar progressBar) {
        this.root = rootView;
        this.stateImage = stateImage;
        this.progressBar = progressBar;
    }

    @NonNull
    public static DownloadStateBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one aborts with its resource name.
        int id;
        // Leaving this block through break skips the return and falls through to building the
        // exception.
        missingId: {
            id = R.id.downloadStateImageView;
            // A view under this ID that is not an ImageView fails the cast with ClassCastException
            // instead.
            ImageView stateImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.downloadStateImageView);
            if (stateImage == null) {
                break missingId;
            }

            id = R.id.downloadStateProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.downloadStateProgressBar);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root cast requires a FrameLayout.
            return new DownloadStateBinding((FrameLayout) rootView, stateImage, progressBar);
        }
        // id still holds the ID whose lookup failed, which makes the message precise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
