package app.ui.binding2;

import androidx.annotation.NonNull;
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
}
