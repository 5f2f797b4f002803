/*
 * Holds a title text view and two buttons supplied by the caller; it has no inflate or bind
 * method, so it never looks views up itself.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import binding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
    public final TextView titleView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public ButtonBarBinding(TextView titleView, Button primaryButton, Button secondaryButton) {
        super();
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
