/*
 * Binds a feed screen: a list inside a swipe-to-refresh view, a refresh button, and two nested
 * sub-layouts for the error and progress states. bind finds each required child by ID in a fixed
 * order. As soon as it finds a sub-layout root it binds that sub-layout through its own bind
 * method. The first missing ID ends the walk with a NullPointerException naming it. The
 * constructor only stores what bind gathered.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView;
import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFeedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Built by PageErrorBinding.bind from the child found under homePageErrorLayout, so that
     * sub-layout's own required views must exist as well.
     */
    @NonNull
    public final PageErrorBinding errorBinding;

    /**
     * Built by LinearHolderBinding.bind from the multiContentProgressBarLayout child.
     */
    @NonNull
    public final LinearHolderBinding progressBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ExtendedFloatingActionButton refreshButton;

    @NonNull
    public final SwipeRefreshView swipeRefreshView;

    public HomeFeedBinding(@NonNull ConstraintLayout root, @NonNull PageErrorBinding errorBinding,
            @NonNull LinearHolderBinding progressBinding, @NonNull RecyclerView recyclerView,
            @NonNull ExtendedFloatingActionButton refreshButton,
            @NonNull SwipeRefreshView swipeRefreshView) {
        this.root = root;
        this.errorBinding = errorBinding;
        this.progressBinding = progressBinding;
        this.recyclerView = recyclerView;
        this.refreshButton = refreshButton;
        this.swipeRefreshView = swipeRefreshView;
    }

    // Looks up every required child view; the first missing one aborts with its resource name.
    @NonNull
    public static HomeFeedBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block jumps to the throw after it; the return inside is the
        // only normal exit.
        missingId: {
            id = R.id.homePageErrorLayout;
            View homePageErrorLayout = ViewBindings.findChildViewById(rootView, R.id.homePageErrorLayout);
            if (homePageErrorLayout == null) {
                break missingId;
            }

            // The nested bind runs right away, before the later lookups, so a fault inside the
            // error layout throws from PageErrorBinding.bind even when later children of this
            // layout are also missing.
            PageErrorBinding errorBinding = PageErrorBinding.bind(homePageErrorLayout);

            id = R.id.multiContentProgressBarLayout;
            View multiContentProgressBarLayout = ViewBindings.findChildViewById(rootView, R.id.multiContentProgressBarLayout);
            if (multiContentProgressBarLayout == null) {
                break missingId;
            }

            // Same early nested bind; a failure here is reported before the list, button and
            // refresh view are checked.
            LinearHolderBinding progressBinding = LinearHolderBinding.bind(multiContentProgressBarLayout);

            id = R.id.multiContentRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.multiContentRecyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.multiContentRefreshButton;
            // The cast requires an ExtendedFloatingActionButton under this ID; another class fails
            // with ClassCastException.
            ExtendedFloatingActionButton refreshButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.multiContentRefreshButton);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.swipeRefreshView;
            // SwipeRefreshView is searched among descendants like the others, not taken as the
            // root.
            SwipeRefreshView swipeRefreshView = (SwipeRefreshView) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshView);
            if (swipeRefreshView == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout and is reached only when every lookup
            // succeeded.
            return new HomeFeedBinding((ConstraintLayout) rootView, errorBinding,
                    progressBinding, recyclerView, refreshButton, swipeRefreshView);
        }
        // id holds the last ID tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
