/*
 * Holds a divider view, a FlexboxLayout for tags and a label, all supplied by the caller; it does
 * no inflation or lookup and keeps the references as given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import binding.ViewBinding;

public final class FlexTagBinding implements ViewBinding {
    public final View divider;
    public final FlexboxLayout tagsLayout;
    public final TextView label;
    public FlexTagBinding(View divider, FlexboxLayout tagsLayout, TextView label) {
        super();
        this.divider = divider;
        this.tagsLayout = tagsLayout;
        this.label = label;
    }
}
