package app.ui.binding2;

import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Wraps one ComposeView as given, with no lookup or checks.
 */
public final class ComposeWrapperBinding implements ViewBinding {
    public final ComposeView composeView;
    public ComposeWrapperBinding(ComposeView composeView) {
        super();
        this.composeView = composeView;
    }
    public ComposeView getRoot() {
        return composeView;
    }
}
