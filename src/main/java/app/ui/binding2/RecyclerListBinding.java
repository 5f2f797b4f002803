package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only the inner LinearLayout and the RecyclerView become fields. Callers get no reference to
     * the outer ConstraintLayout from this binding.
     */
    public RecyclerListBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull LinearLayout linearLayout2,
            @NonNull RecyclerView recyclerView2
    ) {
        this.linearLayout = linearLayout2;
        this.recyclerView = recyclerView2;
    }

}
