/*
 * Abstract binding that holds a vertical list, a progress bar and a title, plus a see-all view
 * model field that nothing here assigns; super receives 2, which reserves two local observable
 * slots.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.seeall.SeeAllViewModel;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;

public abstract class ListBinding2 extends ViewDataBinding {

    public SeeAllViewModel mViewModel;
    public final TvVerticalRv mList;
    public final ProgressBar mProgress;
    public final AppCompatTextView mTitle;

    public ListBinding2(Object _bindingComponent, View _root, TvVerticalRv list, ProgressBar progress,
            AppCompatTextView title) {
        super(2, _root, _bindingComponent);
        this.mList = list;
        this.mProgress = progress;
        this.mTitle = title;
    }
}
