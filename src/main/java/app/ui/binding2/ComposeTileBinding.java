package app.ui.binding2;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Holds only the ComposeView root, and there is no child lookup.
 */
public final class ComposeTileBinding implements ViewBinding {
    @NonNull
    public final ComposeView root;

    public ComposeTileBinding(@NonNull ComposeView rootView) {
        this.root = rootView;
    }

    /**
     * No layout backs this binding: the root is a new ComposeView, added to the parent only when
     * attachToParent is set.
     */
    public static ComposeTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ComposeView root = new ComposeView(parent.getContext());
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeTileBinding(root);
    }
}
