/*
 * Binds a ConstraintLayout root holding a header view, a FrameLayout container and a RecyclerView
 * with plain findViewById calls; none is checked, so absent IDs become null fields instead of
 * failing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;

public final class RecyclerPageBinding implements ViewBinding {
    public final View headerView;
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public RecyclerPageBinding(ConstraintLayout root, View headerView, FrameLayout container, RecyclerView recyclerView) {
        super();
        this.headerView = headerView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public static RecyclerPageBinding bind(View view) {
        // The root is cast to ConstraintLayout for the constructor but not stored, so a view of
        // another type still fails here with ClassCastException.
        return new RecyclerPageBinding((ConstraintLayout) view, view.findViewById(R.id.headerView),
                view.findViewById(R.id.container), view.findViewById(R.id.recyclerView));
    }
}
