/*
 * Holds a root ConstraintLayout with a label and an icon, plus an int count stored unchanged; it
 * looks nothing up, and ScrollPanelBinding.bind passes 0 for count.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class CounterBinding implements ViewBinding {
    public final int count;
    public final ConstraintLayout root;
    public final TextView label;
    public final ImageView icon;
    public CounterBinding(ConstraintLayout root, TextView label, ImageView icon, int count) {
        super();
        this.count = count;
        this.root = root;
        this.label = label;
        this.icon = icon;
    }
}
