package app.ui.binding2;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Wraps one ComposeView as given; no lookup or validation is done.
 */
public final class ComposeHolderBinding implements ViewBinding {
    public final ComposeView composeView;
    public ComposeHolderBinding(ComposeView composeView) {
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
    public static ComposeHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ComposeView root = new ComposeView(parent.getContext());
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeHolderBinding(root);
    }
}
