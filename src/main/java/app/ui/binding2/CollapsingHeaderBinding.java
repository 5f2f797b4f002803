package app.ui.binding2;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import binding.ViewBinding;

/**
 * The header is a nested ShortDescriptionBinding built beforehand; this constructor only stores
 * references and checks nothing.
 */
public final class CollapsingHeaderBinding implements ViewBinding {
    public final CoordinatorLayout coordinator;
    public final ShortDescriptionBinding header;
    public final RecyclerView recyclerView;
    public final CollapsingToolbarLayout toolbar;
    public CollapsingHeaderBinding(CoordinatorLayout root, CoordinatorLayout coordinator, ShortDescriptionBinding header, RecyclerView recyclerView, CollapsingToolbarLayout toolbar) {
        super();
        this.coordinator = coordinator;
        this.header = header;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
