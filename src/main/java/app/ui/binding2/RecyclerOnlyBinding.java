/*
 * Binds a layout's single required RecyclerView and throws a NullPointerException naming
 * recyclerView if it is absent; the root is cast to ConstraintLayout but not kept.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import binding.ViewBinding;
import com.sydarix.tvaplus.R;

public final class RecyclerOnlyBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public RecyclerOnlyBinding(ConstraintLayout root, RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    /** Binds a layout whose root is a ConstraintLayout holding the list view recyclerView. */
    public static RecyclerOnlyBinding bind(View rootView) {
        // findChildViewById searches only below rootView, so if rootView is itself the
        // RecyclerView it is not matched and the exception follows.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
        }
        return new RecyclerOnlyBinding((ConstraintLayout) rootView, recyclerView);
    }
}
