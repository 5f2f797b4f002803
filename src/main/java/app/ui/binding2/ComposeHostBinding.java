package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

/**
 * Same shape as ComposeOnlyBinding: a single ComposeView field and no root field.
 */
public final class ComposeHostBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeHostBinding(@NonNull ComposeView composeView2) {
        this.composeView = composeView2;
    }

}
