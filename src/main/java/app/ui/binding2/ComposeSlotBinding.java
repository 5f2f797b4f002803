package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Holds one ComposeView as given and does no lookups.
 */
public final class ComposeSlotBinding implements ViewBinding {
    public final ComposeView composeView;
    public ComposeSlotBinding(ComposeView composeView) {
        super();
        this.composeView = composeView;
    }

    @NonNull
    public ComposeView getRoot() {
        return composeView;
    }

    /**
     * No layout backs this binding: the root is a new ComposeView, added to the parent only when
     * attachToParent is set.
     */
    @NonNull
    public static ComposeSlotBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        ComposeView root = new ComposeView(parent.getContext());
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeSlotBinding(root);
    }
}
