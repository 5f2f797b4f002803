/*
 * Pairs an embedded HomeFeedBinding with a message TextView; the constructor only stores the two
 * references, so the caller must look up every view beforehand.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class ContentErrorBinding implements ViewBinding {
    @NonNull
    public final HomeFeedBinding contentBinding;

    @NonNull
    public final TextView message;

    public ContentErrorBinding(@NonNull ConstraintLayout root,
            @NonNull HomeFeedBinding contentBinding, @NonNull TextView message) {
        this.contentBinding = contentBinding;
        this.message = message;
    }
}
