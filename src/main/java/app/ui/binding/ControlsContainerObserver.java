/*
 * Drives a controls container from three observed Booleans. Two of them toggle the visibility of
 * its z and K children, and the third switches whether the container itself takes clicks and is
 * reported to accessibility services.
 */
package app.ui.binding;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlsContainerView;

public final class ControlsContainerObserver implements Observer {
    // Selects which binding of the owner view this observer performs.
    public final int kind;
    public final ControlsContainerView owner;

    public ControlsContainerObserver(ControlsContainerView controlsContainerView, int i) {
        this.kind = i;
        this.owner = controlsContainerView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        ControlsContainerView controlsContainerView = this.owner;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                // Null counts as shown; only an explicit false sets GONE.
                controlsContainerView.z.setVisibility(bool != null && !bool.booleanValue() ? 8 : 0);
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                controlsContainerView.K.setVisibility(bool2 != null && !bool2.booleanValue() ? 8 : 0);
                return;
            default:
                Boolean bool3 = (Boolean) obj;
                // True makes the container unclickable and not important for accessibility (2);
                // false restores clickable and important (1). The value must be non-null.
                if (bool3.booleanValue()) {
                    controlsContainerView.setClickable(false);
                    controlsContainerView.setImportantForAccessibility(2);
                    return;
                }
                controlsContainerView.setClickable(true);
                controlsContainerView.setImportantForAccessibility(1);
                return;
        }
    }
}
