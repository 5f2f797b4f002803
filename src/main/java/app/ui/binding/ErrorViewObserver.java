/*
 * Binds an error view to observed values. Two kinds decide its visibility by combining the new
 * value with C's activeState or controlsState, one sets its message text, and one formats a number
 * into a second label.
 */
package app.ui.binding;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ErrorView;

public final class ErrorViewObserver implements Observer {
    // Selects which binding of the owner view this observer performs.
    public final int kind;
    public final ErrorView owner;

    public ErrorViewObserver(ErrorView errorView, int i) {
        this.kind = i;
        this.owner = errorView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        ErrorView errorView = this.owner;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) errorView.C.activeState.getValue();
                Boolean bool2 = (Boolean) obj;
                // Visible only when activeState is true and the new value is true or null; a null
                // activeState hides the view.
                errorView.setVisibility((bool == null ? false : bool.booleanValue()) && (bool2 == null || bool2.booleanValue()) ? 0 : 8);
                return;
            case 1:
                Boolean bool3 = (Boolean) obj;
                boolean shown = bool3 != null && bool3.booleanValue();
                Boolean bool4 = (Boolean) errorView.C.controlsState.getValue();
                boolean enabled = bool4 == null || bool4.booleanValue();
                // Visible only when the new value is true and controlsState is true or unset.
                errorView.setVisibility((!enabled || !shown) ? 8 : 0);
                return;
            case 2:
                errorView.z.setText((String) obj);
                return;
            default:
                Integer num = (Integer) obj;
                // B is the format pattern for both text and content description, so screen readers
                // get the same string; String.format applies the default locale.
                errorView.A.setText(String.format(errorView.B, num));
                errorView.A.setContentDescription(String.format(errorView.B, num));
                return;
        }
    }
}
