package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import app.movies.MoviesViewModel;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

    public final TvVerticalRv itemList;

    public final ProgressBar loadingIndicator;

    public MoviesViewModel viewModel;

    /**
     * Order differs from the sibling bindings: bindingComponent comes last and loadingIndicator
     * precedes itemList. viewModel stays null until assigned.
     */
    public ListBinding(
            final View root,
            final ProgressBar loadingIndicator,
            final TvVerticalRv itemList,
            final Object bindingComponent
    ) {
        super(1, root, bindingComponent);
        this.itemList = itemList;
        this.loadingIndicator = loadingIndicator;
    }

}
