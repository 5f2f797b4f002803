package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Holds one ComposeView and nothing else; there is no separate root field.
 */
public final class ComposeOnlyBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeOnlyBinding(@NonNull ComposeView composeView2) {
        this.composeView = composeView2;
    }

    @NonNull
    public ComposeView getRoot() {
        return composeView;
    }
}
