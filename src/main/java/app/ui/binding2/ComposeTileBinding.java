package app.ui.binding2;

import androidx.annotation.NonNull;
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
}
