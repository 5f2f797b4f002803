package app.ui.binding2;

import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Single ComposeView holder; nothing is looked up or validated.
 */
public final class ComposeContainerBinding implements ViewBinding {
    public final ComposeView composeView;
    public ComposeContainerBinding(ComposeView composeView) {
        super();
        this.composeView = composeView;
    }
}
