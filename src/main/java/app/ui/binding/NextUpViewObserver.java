/*
 * A LiveData observer keeps a NextUpView in step with pushed values, and the type value picks the
 * branch. Types 0 and 1 show or hide the view from the pushed flag together with the other state
 * on n. Type 2 loads an image through m into j, and type 3 puts HTML-stripped text into k. Any
 * other type fills l with a formatted count, or with the fixed text q while the related playlist
 * is in use.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.NextUpView;

import app.util2.MiscUtils;

public final class NextUpViewObserver implements Observer {
    // Selects which handler body runs in onChanged.
    public final int type;
    public final NextUpView view;

    public NextUpViewObserver(NextUpView nextUpView, int i) {
        this.type = i;
        this.view = nextUpView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        NextUpView nextUpView = this.view;
        // str2 starts empty, so a null value in type 3 or the default branch still writes text: an
        // empty string, or p formatted with "".
        String str2 = "";
        switch (i) {
            // A pushed null with activeState true gives VISIBLE, and a pushed false always gives
            // GONE.
            case 0: {
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) nextUpView.n.activeState.getValue();
                boolean z = bool2 != null ? bool2.booleanValue() : false;
                if (bool != null && !bool.booleanValue()) {
                    nextUpView.setVisibility(8);
                } else {
                    nextUpView.setVisibility(z ? 0 : 8);
                }
                return;
            }
            // A null pushed value hides the view, while a null controlsState counts as true.
            case 1: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                Boolean bool2 = (Boolean) nextUpView.n.controlsState.getValue();
                nextUpView.setVisibility((bool2 == null || bool2.booleanValue()) && booleanValue ? 0 : 8);
                return;
            }
            // A null URL skips loading and leaves the image already in j in place.
            case 2:
                String str3 = (String) obj;
                if (str3 != null) {
                    nextUpView.m.load(nextUpView.j, str3);
                    return;
                }
                int i2 = NextUpView.r;
                nextUpView.getClass();
                return;
            case 3:
                String str4 = (String) obj;
                if (str4 != null) {
                    int i3 = NextUpView.r;
                    nextUpView.getClass();
                    str2 = MiscUtils.stripHtml(str4);
                }
                nextUpView.k.setText(str2);
                return;
            // For example, a value of 5 with usingRelatedPlaylist false gives String.format(p,
            // "5"). A null value gives String.format(p, "").
            default:
                Integer num2 = (Integer) obj;
                if (num2 != null) {
                    int i4 = NextUpView.r;
                    nextUpView.getClass();
                    str2 = num2.toString();
                }
                TextView textView = nextUpView.l;
                // usingRelatedPlaylist is read only when a count arrives, so a later change to it
                // shows only on the next count.
                if (nextUpView.n.usingRelatedPlaylist) {
                    textView.setText(nextUpView.q);
                } else {
                    textView.setText(String.format(nextUpView.p, str2));
                }
                return;
        }
    }
}
