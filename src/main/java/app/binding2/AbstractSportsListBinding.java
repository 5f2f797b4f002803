/*
 * Base binding for the sports list screen: a vertical list, a ProgressBar and the SportsViewModel
 * whose loading LiveData drives the progress bar.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;

import sports.SportsViewModel;

public abstract class AbstractSportsListBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TvVerticalRv sportsRv;
    public SportsViewModel viewModel;

    /**
     * Takes root first and bindingComponent last, unlike most siblings, so callers must pass
     * arguments in this order.
     */
    public AbstractSportsListBinding(View root, ProgressBar progressBar, TvVerticalRv sportsRv, Object bindingComponent) {
        super(1, root, bindingComponent);
        this.progressBar = progressBar;
        this.sportsRv = sportsRv;
    }
}
