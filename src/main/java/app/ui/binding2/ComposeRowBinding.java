package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import e7.a_2;

/**
 * Holds just the ComposeView root, and nothing inside it is bound.
 */
public final class ComposeRowBinding implements a_2 {
    @NonNull
    public final ComposeView root;

    public ComposeRowBinding(@NonNull ComposeView rootView) {
        this.root = rootView;
    }
}
