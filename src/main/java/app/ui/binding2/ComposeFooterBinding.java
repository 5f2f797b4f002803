package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import e7.a_2;

/**
 * The layout is a single ComposeView, kept as root.
 */
public final class ComposeFooterBinding implements a_2 {
    @NonNull
    public final ComposeView root;

    public ComposeFooterBinding(@NonNull ComposeView rootView) {
        this.root = rootView;
    }
}
