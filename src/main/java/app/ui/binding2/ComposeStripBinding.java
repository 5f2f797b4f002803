package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Wraps one ComposeView as given, with no lookup or validation.
 */
public final class ComposeStripBinding implements ViewBinding {
    public final ComposeView composeView;
    public ComposeStripBinding(ComposeView composeView) {
        super();
        this.composeView = composeView;
    }

    @NonNull
    public ComposeView getRoot() {
        return composeView;
    }
}
