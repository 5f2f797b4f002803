/*
 * Wraps an already-inflated CoordinatorLayout and binds its header, list and collapsing toolbar
 * with plain findViewById calls and no null checks, so any absent ID leaves the matching field
 * null instead of throwing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import binding.ViewBinding;
import com.sydarix.tvaplus.R;

public final class CollapsingHeaderBinding implements ViewBinding {
    public final CoordinatorLayout coordinator;
    public final ShortDescriptionBinding header;
    public final RecyclerView recyclerView;
    public final CollapsingToolbarLayout toolbar;
    /**
     * The first parameter, root, is not stored; bind passes the same coordinator as both root and
     * coordinator.
     */
    public CollapsingHeaderBinding(CoordinatorLayout root, CoordinatorLayout coordinator, ShortDescriptionBinding header, RecyclerView recyclerView, CollapsingToolbarLayout toolbar) {
        super();
        this.coordinator = coordinator;
        this.header = header;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static CollapsingHeaderBinding bind(View rootView) {
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
        // The header binding is built from three IDs found anywhere under rootView, rootView
        // itself included, rather than from a separate header root.
        ShortDescriptionBinding header = new ShortDescriptionBinding(rootView.findViewById(R.id.descriptionView),
                rootView.findViewById(R.id.imageView), rootView.findViewById(R.id.actionButton));
        return new CollapsingHeaderBinding(coordinator, coordinator, header, rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.toolbar));
    }
}
