/*
 * A LiveData observer keeps a PlaybackRatesSubmenuView radio group in step with pushed values,
 * chosen by the type value. Types 0 and 1 show or hide it from the pushed flag together with the
 * other state on e. Type 2 rebuilds the options from a list. Any other type checks the button
 * whose id c maps to the pushed rate string.
 */
package app.ui.binding;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.PlaybackRatesSubmenuView;

import java.util.List;

public final class PlaybackRatesObserver implements Observer {
    // Selects which handler body runs in onChanged.
    public final int type;
    public final PlaybackRatesSubmenuView view;

    public PlaybackRatesObserver(PlaybackRatesSubmenuView playbackRatesSubmenuView, int i) {
        this.type = i;
        this.view = playbackRatesSubmenuView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        int i2 = 8;
        PlaybackRatesSubmenuView playbackRatesSubmenuView = this.view;
        switch (i) {
            // A pushed null with activeState true gives VISIBLE; a pushed false always gives GONE.
            case 0: {
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) playbackRatesSubmenuView.e.activeState.getValue();
                boolean z = bool2 != null ? bool2.booleanValue() : false;
                if (bool != null && !bool.booleanValue()) {
                    playbackRatesSubmenuView.setVisibility(8);
                } else {
                    playbackRatesSubmenuView.setVisibility(z ? 0 : i2);
                }
                return;
            }
            // A null pushed value hides the view, while a null controlsState counts as true.
            case 1: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                Boolean bool2 = (Boolean) playbackRatesSubmenuView.e.controlsState.getValue();
                playbackRatesSubmenuView.setVisibility((bool2 == null || bool2.booleanValue()) && booleanValue ? 0 : i2);
                return;
            }
            // A null list goes to e() rather than c(). A non-null list is passed with the value of
            // e.selectedLevel read at that moment.
            case 2:
                List list = (List) obj;
                if (list == null) {
                    playbackRatesSubmenuView.e();
                    return;
                }
                playbackRatesSubmenuView.c(playbackRatesSubmenuView.e.selectedLevel.getValue(), list);
                return;
            // The listener is removed while checking and restored to g afterwards, so a selection
            // coming from the model does not reach g as if the user had tapped it.
            default:
                String str = (String) obj;
                playbackRatesSubmenuView.setOnCheckedChangeListener(null);
                Integer num = (Integer) playbackRatesSubmenuView.c.get(str);
                // A rate with no id in c clears every check, the same as a null rate.
                if (str == null || num == null) {
                    playbackRatesSubmenuView.clearCheck();
                } else {
                    playbackRatesSubmenuView.check(num.intValue());
                }
                playbackRatesSubmenuView.setOnCheckedChangeListener(playbackRatesSubmenuView.g);
                return;
        }
    }
}
