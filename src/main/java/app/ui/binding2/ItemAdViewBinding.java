/*
 * Inflates an ad item layout, checks that its ad container and top text view exist, and returns
 * them with the root in one binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAdViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adViewLayout;
    @NonNull
    public final TextView adViewTopTextView;
    @NonNull
    public final LinearLayout rootLayout;

    public ItemAdViewBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull TextView textView
    ) {
        this.rootLayout = linearLayout;
        this.adViewLayout = frameLayout;
        this.adViewTopTextView = textView;
    }

    @NonNull
    public static ItemAdViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params, but it
        // returns the layout's own root instead of the parent, and the lookups below need that
        // root.
        View view = layoutInflater.inflate(R.layout.item_ad_view, viewGroup, false);
        // Attaching happens before the child lookups, so with attachToParent true a missing child
        // throws after the view is already in the parent.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        int id = R.id.adViewLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.adViewTopTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The layout root must be a LinearLayout; any other class throws
                // ClassCastException here, after both lookups have succeeded.
                return new ItemAdViewBinding((LinearLayout) view, frameLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
