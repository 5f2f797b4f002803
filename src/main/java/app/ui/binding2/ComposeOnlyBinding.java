package app.ui.binding2;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Holds one ComposeView and nothing else; there is no separate root field.
 */
public final class ComposeOnlyBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeOnlyBinding(@NonNull ComposeView composeView2) {
        this.composeView = composeView2;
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
    public static ComposeOnlyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        ComposeView root = new ComposeView(parent.getContext());
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeOnlyBinding(root);
    }
}
