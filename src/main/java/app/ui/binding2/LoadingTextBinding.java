/*
 * Holds an image view, a progress bar and a text view as public fields, assigned once in the
 * constructor and not changed afterwards.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.ViewBinding;

public final class LoadingTextBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;

    /**
     * Each parameter has a distinct type, so arguments passed out of order fail to compile.
     */
    public LoadingTextBinding(
            @NonNull ImageView imageView2,
            @NonNull ProgressBar progressBar2,
            @NonNull TextView textView2
    ) {
        this.imageView = imageView2;
        this.progressBar = progressBar2;
        this.textView = textView2;
    }

}
