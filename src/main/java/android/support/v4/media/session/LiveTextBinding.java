package android.support.v4.media.session;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;

/**
 * Holds the live label: a ConstraintLayout root and its live_text view.
 */
public final class LiveTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView liveText;

    public LiveTextBinding(@NonNull ConstraintLayout root, @NonNull TextView liveText) {
        this.root = root;
        this.liveText = liveText;
    }

    // Fails with the resource name when the live_text view is missing.
    @NonNull
    public static LiveTextBinding bind(@NonNull View rootView) {
        TextView liveText = (TextView) ViewBindings.findChildViewById(rootView, R.id.live_text);
        if (liveText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.live_text)));
        }
        return new LiveTextBinding((ConstraintLayout) rootView, liveText);
    }
}
