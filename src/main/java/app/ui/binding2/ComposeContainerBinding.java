package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Single ComposeView holder; nothing is looked up or validated.
 */
public final class ComposeContainerBinding implements ViewBinding {
    public final ComposeView composeView;
    public ComposeContainerBinding(ComposeView composeView) {
        super();
        this.composeView = composeView;
    }

    /**
     * No layout backs this binding: the root is a new ComposeView, added to the parent only when
     * attachToParent is set.
     */
    public static ComposeContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ComposeView root = new ComposeView(parent.getContext());
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeContainerBinding(root);
    }
}
