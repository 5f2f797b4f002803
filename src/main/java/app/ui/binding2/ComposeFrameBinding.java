package app.ui.binding2;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Holds a single ComposeView; no lookup or check happens here.
 */
public final class ComposeFrameBinding implements ViewBinding {
    public final ComposeView composeView;
    public ComposeFrameBinding(ComposeView composeView) {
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
    public static ComposeFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ComposeView root = new ComposeView(parent.getContext());
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeFrameBinding(root);
    }
}
