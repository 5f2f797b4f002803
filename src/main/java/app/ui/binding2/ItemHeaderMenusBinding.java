/*
 * Inflates a header item that holds a list and two text views, checks each child by ID and returns
 * them with the root layout in one binding. Unlike ItemAdViewBinding, this inflate takes no attach
 * flag and never adds the view to the parent, so the caller has to place the returned root itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderMenusBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView regionTextView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleTextView;

    public ItemHeaderMenusBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textView,
            @NonNull TextView textView2
    ) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.regionTextView = textView;
        this.titleTextView = textView2;
    }


    @NonNull
    public static ItemHeaderMenusBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflating with attachToRoot false returns the inflated root, not viewGroup, so the child
        // lookups search the new layout.
        View view = layoutInflater.inflate(R.layout.item_header_menus, viewGroup, false);
        // Lookups run in the order recycler, region text, title text, and id tracks the current
        // one. If only the title is missing, the exception names itemHeaderTitleTextView.
        int id = R.id.itemHeaderRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.itemHeaderRegionTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.itemHeaderTitleTextView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // The second and third arguments are both TextViews, so swapping them would
                    // compile and silently exchange regionTextView and titleTextView.
                    return new ItemHeaderMenusBinding((LinearLayout) view, recyclerView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
