/*
 * Groups a nested CounterBinding, a progress bar and a nested ImageLabelBinding; the constructor
 * only stores the three references the caller supplies.
 */
package app.ui.binding2;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import binding.ViewBinding;

public final class ProgressHostBinding implements ViewBinding {
    @NonNull
    public final CounterBinding contentBinding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageLabelBinding footerBinding;

    /**
     * Every argument must already be bound or looked up by the caller, since nothing here searches
     * for views.
     */
    public ProgressHostBinding(@NonNull CounterBinding contentBinding,
            @NonNull ProgressBar progressBar, @NonNull ImageLabelBinding footerBinding) {
        this.contentBinding = contentBinding;
        this.progressBar = progressBar;
        this.footerBinding = footerBinding;
    }
}
