/*
 * Wraps an inflated continue-watching dialog and exposes its two buttons for click listeners; bind
 * finds both under the given view by id.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import binding.ViewBinding;

import com.sydarix.tvaplus.R;

/**
 * The continue-watching dialog's views (dialog_video_player_should_continue): its root and the two
 * buttons ConfirmDialogView listens to.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;

    /**
     * Only stores the views it is handed; bind is the way to get them from an inflated layout.
     */
    public ConfirmDialogBinding(@NonNull View root, @NonNull Button positiveButton, @NonNull Button negativeButton) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View view) {
        // The given view itself becomes root, and each button is looked up beneath it.
        return new ConfirmDialogBinding(view, view.findViewById(R.id.positiveButton), view.findViewById(R.id.negativeButton));
    }
}
