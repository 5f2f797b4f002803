package app.ui.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

/**
 * Stores the list view as passed; the caller is responsible for non-null input.
 */
public final class RecyclerOnlyBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public RecyclerOnlyBinding(ConstraintLayout root, RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }
}
