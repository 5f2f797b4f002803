/*
 * Abstract holder for a page made of a vertical recycler and a progress bar, plus the
 * SpecialPageViewModel that a subclass's setVariable assigns to model; model stays null until
 * then.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;

import app.specialpage.SpecialPageViewModel;

public abstract class VerticalRvBaseBinding extends androidx.databinding.ViewDataBinding {
    public SpecialPageViewModel model;
    public final ProgressBar progressBar;
    public final TvVerticalRv recyclerView;

    public VerticalRvBaseBinding(View root, ProgressBar bar, TvVerticalRv rv, Object bindingComponent) {
        super(1, root, bindingComponent);
        this.recyclerView = rv;
        this.progressBar = bar;
    }
}
