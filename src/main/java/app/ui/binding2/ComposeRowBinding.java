package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Holds just the ComposeView root, and nothing inside it is bound.
 */
public final class ComposeRowBinding implements ViewBinding {
    @NonNull
    public final ComposeView root;

    public ComposeRowBinding(@NonNull ComposeView rootView) {
        this.root = rootView;
    }
}
