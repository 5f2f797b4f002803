/*
 * Inflates the ten-card item layout, whose root must be a ComposeView, and wraps that root in a
 * binding that exposes nothing else.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;

public final class ItemCardTenBinding implements ViewBinding {
    @NonNull
    public final ComposeView root;

    public ItemCardTenBinding(@NonNull ComposeView rootView) {
        this.root = rootView;
    }

    @NonNull
    public static ItemCardTenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Passing false returns the inflated layout's own root and leaves attaching to the caller,
        // for example a list adapter.
        View root = inflater.inflate(R.layout.item_card_ten, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails this cast with ClassCastException.
        return new ItemCardTenBinding((ComposeView) root);
    }
}
