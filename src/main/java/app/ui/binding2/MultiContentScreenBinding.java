/*
 * Binds a carousel row: a header, a framed Android view group holding a RecyclerView, two
 * ComposeViews and a footer. bind finds each required child in a fixed order inside a labeled
 * block. The first miss breaks out of the block while id still holds that child's id, and the code
 * after the block turns it into an exception. When all children are found, the header and footer
 * views are wrapped in their own bindings before the private constructor stores everything.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of a home feed carousel (item_home_carousel): the header and footer bindings, the
 * RecyclerView inside its view group, and the two ComposeViews (the hero carousel and the overlay).
 */
public final class MultiContentScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout containerView;

    @NonNull
    public final MultiContentHeaderBinding carouselHeaderLayout;

    @NonNull
    public final FrameLayout carouselAndroidViewGroup;

    @NonNull
    public final RecyclerView carouselRecyclerView;

    @NonNull
    public final ComposeView carouselComposeView;

    @NonNull
    public final ComposeView carouselRecyclerOverlay;

    @NonNull
    public final SeeMoreBinding carouselFooterLayout;

    private MultiContentScreenBinding(@NonNull LinearLayout root, @NonNull FrameLayout containerView,
            @NonNull MultiContentHeaderBinding carouselHeaderLayout,
            @NonNull FrameLayout carouselAndroidViewGroup, @NonNull RecyclerView carouselRecyclerView,
            @NonNull ComposeView carouselComposeView, @NonNull ComposeView carouselRecyclerOverlay,
            @NonNull SeeMoreBinding carouselFooterLayout) {
        this.root = root;
        this.containerView = containerView;
        this.carouselHeaderLayout = carouselHeaderLayout;
        this.carouselAndroidViewGroup = carouselAndroidViewGroup;
        this.carouselRecyclerView = carouselRecyclerView;
        this.carouselComposeView = carouselComposeView;
        this.carouselRecyclerOverlay = carouselRecyclerOverlay;
        this.carouselFooterLayout = carouselFooterLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    // Looks up every required child view; the first missing one aborts with its resource name.
    @NonNull
    public static MultiContentScreenBinding bind(@NonNull View rootView) {
        // Declared outside the block so that its last assigned value survives a break and names
        // the missing view.
        int id;
        // The block ends in a return, so it cannot complete normally. Reaching the code after it
        // always means one of the breaks ran.
        missingId: {
            id = R.id.carouselHeaderLayout;
            // The header and footer are found as plain Views here. Their inner views are checked
            // only by their own bind calls, which run after every lookup in this method has
            // succeeded.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.containerView;
            // The type is inferred from the assignment, so a view with this id but another class
            // fails here with ClassCastException rather than with the missing-view message.
            FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }
            id = R.id.carouselAndroidViewGroup;
            FrameLayout carouselAndroidViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (carouselAndroidViewGroup == null) {
                break missingId;
            }
            id = R.id.carouselRecyclerView;
            RecyclerView carouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (carouselRecyclerView == null) {
                break missingId;
            }
            id = R.id.carouselComposeView;
            ComposeView carouselComposeView = ViewBindings.findChildViewById(rootView, id);
            if (carouselComposeView == null) {
                break missingId;
            }
            id = R.id.carouselRecyclerOverlay;
            ComposeView carouselRecyclerOverlay = ViewBindings.findChildViewById(rootView, id);
            if (carouselRecyclerOverlay == null) {
                break missingId;
            }
            id = R.id.carouselFooterLayout;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // The root is cast only after all lookups, so a missing child is reported before a
            // root that is not a LinearLayout.
            return new MultiContentScreenBinding((LinearLayout) rootView, containerView,
                    MultiContentHeaderBinding.bind(header), carouselAndroidViewGroup,
                    carouselRecyclerView, carouselComposeView, carouselRecyclerOverlay,
                    SeeMoreBinding.bind(footer));
        }
        // For example, if only the overlay is missing, id is R.id.carouselRecyclerOverlay here and
        // the message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
