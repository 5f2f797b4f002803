package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Holds a single ComposeView; no lookup or check happens here.
 */
public final class ComposeFrameBinding implements ViewBinding {
    public final ComposeView composeView;
    public ComposeFrameBinding(ComposeView composeView) {
        super();
        this.composeView = composeView;
    }

    @NonNull
    public ComposeView getRoot() {
        return composeView;
    }
}
