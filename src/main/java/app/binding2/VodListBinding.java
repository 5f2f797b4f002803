/*
 * Abstract binding base holding a recycler view, a progress bar and a title text supplied by a
 * subclass, with a public OttPageViewModel field named presenter for subclasses to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import ott.page.OttPageViewModel;

public abstract class VodListBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TvVerticalRv recyclerView;
    public OttPageViewModel presenter;
    public final AppCompatTextView titleText;

    /**
     * Parameter order is recycler view first, then progress bar, then title text.
     */
    public VodListBinding(Object obj, View view, TvVerticalRv tvVerticalRv, ProgressBar progressBar, AppCompatTextView appCompatTextView) {
        super(2, view, obj);
        this.recyclerView = tvVerticalRv;
        this.progressBar = progressBar;
        this.titleText = appCompatTextView;
    }
}
