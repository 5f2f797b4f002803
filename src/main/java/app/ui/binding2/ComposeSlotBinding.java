package app.ui.binding2;

import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Holds one ComposeView as given and does no lookups.
 */
public final class ComposeSlotBinding implements ViewBinding {
    public final ComposeView composeView;
    public ComposeSlotBinding(ComposeView composeView) {
        super();
        this.composeView = composeView;
    }
}
