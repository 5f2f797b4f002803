/*
 * Holds a LinearLayout root and the RecyclerView inside it; the constructor only stores both
 * references the caller passes.
 */
package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding2(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }
}
