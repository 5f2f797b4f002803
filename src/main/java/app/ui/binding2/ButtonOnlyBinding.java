/*
 * Holds one Button reference for callers of this binding, assigned once in the constructor and
 * never changed afterwards.
 */
package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class ButtonOnlyBinding implements ViewBinding {
    @NonNull
    public final Button button;

    public ButtonOnlyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button2) {
        this.button = button2;
    }

}
