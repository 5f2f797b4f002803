package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;

/** Binding for dialog_video_player_should_continue: a positive and a negative button. */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;

    private ConfirmDialogBinding(View rootView, Button positiveButton, Button negativeButton) {
        this.rootView = rootView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View view) {
        int id = R.id.positiveButton;
        Button positiveButton = ViewBindings.findChildViewById(view, id);
        if (positiveButton != null) {
            id = R.id.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(view, id);
            if (negativeButton != null) {
                return new ConfirmDialogBinding(view, positiveButton, negativeButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
