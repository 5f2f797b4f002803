/*
 * Binds a SwipeRefreshLayout root and the one RecyclerView it must contain; bind checks only that
 * child and throws a NullPointerException naming its ID when it is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;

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

    // Binds refresh_view: its SwipeRefreshLayout root and the list inside it.
    @NonNull
    public static SwipeRecyclerBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants; a view of another class under this ID
        // fails the cast with ClassCastException.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root itself must be a SwipeRefreshLayout, otherwise this cast throws
        // ClassCastException.
        return new SwipeRecyclerBinding((SwipeRefreshLayout) rootView, recyclerView);
    }
}
