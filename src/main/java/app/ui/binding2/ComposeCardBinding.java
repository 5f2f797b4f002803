package app.ui.binding2;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * The whole layout is one ComposeView, and there are no child views to bind.
 */
public final class ComposeCardBinding implements ViewBinding {
    @NonNull
    public final ComposeView root;

    public ComposeCardBinding(@NonNull ComposeView rootView) {
        this.root = rootView;
    }

    /**
     * No layout backs this binding: the root is a new ComposeView, added to the parent only when
     * attachToParent is set.
     */
    @NonNull
    public static ComposeCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        ComposeView root = new ComposeView(parent.getContext());
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeCardBinding(root);
    }
}
