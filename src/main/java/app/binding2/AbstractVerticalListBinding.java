/*
 * Base binding for the live-items list screen: a vertical list, a ProgressBar and the
 * LivesViewModel whose loading LiveData drives the progress bar.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;

import lives.LivesViewModel;

public abstract class AbstractVerticalListBinding extends ViewDataBinding {
    @NonNull
    public final TvVerticalRv verticalRv;
    @NonNull
    public final ProgressBar progressBar;
    public LivesViewModel viewModel;

    /**
     * Takes root first and bindingComponent last, so subclasses and callers must keep this order.
     */
    public AbstractVerticalListBinding(View root, ProgressBar progressBar, TvVerticalRv verticalRv, Object bindingComponent) {
        super(1, root, bindingComponent);
        this.verticalRv = verticalRv;
        this.progressBar = progressBar;
    }
}
