/*
 * Abstract binding base that holds a progress bar and a TvVerticalRv supplied by a subclass, plus
 * a public VodViewModel field that subclass bindings read when updating views.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import vod.VodViewModel;

public abstract class ProgressRvBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TvVerticalRv recyclerView;
    public VodViewModel viewModel;

    public ProgressRvBinding(View view, ProgressBar progressBar, TvVerticalRv tvVerticalRv, Object obj) {
        super(1, view, obj);
        this.progressBar = progressBar;
        this.recyclerView = tvVerticalRv;
    }
}
