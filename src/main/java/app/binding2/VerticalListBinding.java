/*
 * Declares a vertical list screen's views (a vertical recycler, its layout and a loading bar) and
 * the BrowseViewModel field verticalListData that a subclass binds to them. The fields are set
 * once, by the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import browse.BrowseViewModel;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;

public abstract class VerticalListBinding extends androidx.databinding.ViewDataBinding {

    public final TvVerticalRv verticalList;
    public final ConstraintLayout listLayout;
    public final ProgressBar loadingBar;

    public BrowseViewModel verticalListData;

    public VerticalListBinding(Object _bindingComponent, View _root,
        TvVerticalRv verticalList, ConstraintLayout listLayout, ProgressBar loadingBar) {
        // One observable slot is reserved for a field that a subclass tracks.
        super(1, _root, _bindingComponent);
        this.verticalList = verticalList;
        this.listLayout = listLayout;
        this.loadingBar = loadingBar;
    }
}
