package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import app.movies.MoviesViewModel;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;

public abstract class MoviesBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TvVerticalRv moviesRv;

    public final ProgressBar progressBar;

    public MoviesViewModel viewModel;

    /**
     * Order differs from the sibling bindings: bindingComponent comes last and progressBar
     * precedes moviesRv. viewModel stays null until assigned.
     */
    public MoviesBaseBinding(
            final View root,
            final ProgressBar progressBar,
            final TvVerticalRv moviesRv,
            final Object bindingComponent
    ) {
        super(1, root, bindingComponent);
        this.moviesRv = moviesRv;
        this.progressBar = progressBar;
    }

}
