package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import e7.a_2;

/**
 * The layout is one ComposeView, stored as root.
 */
public final class ComposeSpacerBinding implements a_2 {
    @NonNull
    public final ComposeView root;

    public ComposeSpacerBinding(@NonNull ComposeView rootView) {
        this.root = rootView;
    }
}
