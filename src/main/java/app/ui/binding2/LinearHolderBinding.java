/*
 * Wraps a single LinearLayout; bind only casts the given view, so anything other than a
 * LinearLayout fails there with a ClassCastException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import binding.ViewBinding;

public final class LinearHolderBinding implements ViewBinding {
    public final LinearLayout root;
    public LinearHolderBinding(LinearLayout root) {
        super();
        this.root = root;
    }

    public static LinearHolderBinding bind(View view) {
        return new LinearHolderBinding(((LinearLayout)view));
    }
}
