package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.ViewBinding;

/**
 * A SwipeRefreshLayout root wrapping one RecyclerView, both kept as fields.
 */
public final class SwipeRecyclerBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public SwipeRecyclerBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }
}
