package app.ui.binding2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import e7.a_2;

/**
 * The ImageView is the only view held, and there is no separate root field.
 */
public final class SingleImageBinding implements a_2 {

    @NonNull
    public final ImageView image;

    public SingleImageBinding(@NonNull ImageView imageView) {
        this.image = imageView;
    }
}
