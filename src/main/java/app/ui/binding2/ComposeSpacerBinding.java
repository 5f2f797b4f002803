package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * The layout is one ComposeView, stored as root.
 */
public final class ComposeSpacerBinding implements ViewBinding {
    @NonNull
    public final ComposeView root;

    public ComposeSpacerBinding(@NonNull ComposeView rootView) {
        this.root = rootView;
    }
}
