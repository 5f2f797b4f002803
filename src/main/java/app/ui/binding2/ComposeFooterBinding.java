package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * The layout is a single ComposeView, kept as root.
 */
public final class ComposeFooterBinding implements ViewBinding {
    @NonNull
    public final ComposeView root;

    public ComposeFooterBinding(@NonNull ComposeView rootView) {
        this.root = rootView;
    }
}
