/*
 * Inflates a content header layout made of an ad view, a ComposeView for the media header and
 * three RecyclerViews. It verifies each child and returns them with the root in one binding.
 * Nothing is attached to the parent, so the caller adds the returned root where it is needed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydarix.qub.toolbox.ad.AdView;
import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderParentContentBinding implements ViewBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final ComposeView mediaHeaderView;
    @NonNull
    public final RecyclerView relatedContentsRecyclerView;
    @NonNull
    public final RecyclerView seasonEpisodesRecyclerView;
    @NonNull
    public final RecyclerView seasonsRecyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The three RecyclerView parameters share a type, so only position decides which field each
     * one fills: the first is related contents, the second season episodes and the third seasons.
     * Passing them in another order compiles and crosses the lists.
     */
    public ItemHeaderParentContentBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AdView adView,
            @NonNull ComposeView composeView,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerView2,
            @NonNull RecyclerView recyclerView3
    ) {
        this.rootLayout = constraintLayout;
        this.adView = adView;
        this.mediaHeaderView = composeView;
        this.relatedContentsRecyclerView = recyclerView;
        this.seasonEpisodesRecyclerView = recyclerView2;
        this.seasonsRecyclerView = recyclerView3;
    }


    @NonNull
    public static ItemHeaderParentContentBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot false makes inflate return the layout's own root, which the lookups search
        // and the constructor receives; viewGroup only supplies layout params.
        View view = layoutInflater.inflate(R.layout.item_header_parent_content, viewGroup, false);
        // Each lookup must succeed before the next runs, and the first missing ID is the one named
        // in the exception. ixteViaHeader feeds mediaHeaderView.
        int id = R.id.adView;
        AdView adView = (AdView) ViewBindings.findChildViewById(view, id);
        if (adView != null) {
            id = R.id.ixteViaHeader;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (composeView != null) {
                id = R.id.relatedContentsRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.seasonEpisodesRecyclerView;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView2 != null) {
                        id = R.id.seasonsRecyclerView;
                        RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView3 != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException after all five lookups have succeeded.
                            return new ItemHeaderParentContentBinding((ConstraintLayout) view, adView, composeView, recyclerView, recyclerView2, recyclerView3);
                        }
                    }
                }
            }
        }
        // For instance, if the ad view and the header are found but relatedContentsRecyclerView is
        // not, the chain stops there and this message names relatedContentsRecyclerView; the
        // season lists are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
