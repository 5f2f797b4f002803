/*
 * Inflates a more-menu bottom sheet layout and exposes its ConstraintLayout root, an inner
 * LinearLayout and a RecyclerView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

import com.sydarix.tvaplus.R;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The outer ConstraintLayout is the root; the inner LinearLayout and the RecyclerView become
     * fields.
     */
    public RecyclerListBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull LinearLayout linearLayout2,
            @NonNull RecyclerView recyclerView2
    ) {
        this.root = constraintLayout;
        this.linearLayout = linearLayout2;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root gets no layout params from a parent and is not attached
        // anywhere; the caller decides where it goes.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.bottom_sheet_fragment_more_menu, null, false);
        // The children are found with findViewById under the new root, by
        // moreMenuProgressBarLayout and by moreMenuRecyclerView. Each result's type is inferred
        // from the constructor parameter, so a view of another class throws ClassCastException.
        return new RecyclerListBinding(root, root.findViewById(R.id.moreMenuProgressBarLayout), root.findViewById(R.id.moreMenuRecyclerView));
    }

}
