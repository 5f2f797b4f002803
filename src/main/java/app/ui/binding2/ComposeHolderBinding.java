package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Wraps one ComposeView as given; no lookup or validation is done.
 */
public final class ComposeHolderBinding implements ViewBinding {
    public final ComposeView composeView;
    public ComposeHolderBinding(ComposeView composeView) {
        super();
        this.composeView = composeView;
    }

    @NonNull
    public ComposeView getRoot() {
        return composeView;
    }
}
