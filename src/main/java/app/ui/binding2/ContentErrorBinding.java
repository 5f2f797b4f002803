package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import e7.a_2;

/**
 * Wraps a HomeFeedBinding and a message view, and the root argument has no field.
 */
public final class ContentErrorBinding implements a_2 {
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
