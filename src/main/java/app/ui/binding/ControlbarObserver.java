/*
 * Pushes observed values into the control bar's widgets, with the kind given at construction
 * picking one of twenty-six bindings. Some bindings only store flags on the view (A0, k0, w0, x0,
 * y0, z0, B0); k0 decides how kind 7 prints the position, and C0, set by kind 2, is also read by
 * ControlbarClickListener. Others combine the new value with presenter state such as activeState
 * or controlsState, so the result depends on which value arrived last.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.AccessibilityDisabledTextView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.CueMarkerSeekbar;
import com.sydarix.tvaplus.R;

import timing.TimeWindow;
import app.util2.MiscUtils;
import event.bridge.MuteEvent;
import com.google.android.exoplayer2.util.Util;
import player.ui2.PlayerViewModel;

import java.util.Formatter;

import java.util.List;

public final class ControlbarObserver implements Observer {
    // Selects which binding of the owner view this observer performs.
    public final int kind;
    public final ControlbarView owner;

    public ControlbarObserver(ControlbarView controlbarView, int i) {
        this.kind = i;
        this.owner = controlbarView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        ControlbarView controlbarView = this.owner;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) controlbarView.z.activeState.getValue();
                // Only an explicit false hides the bar; true or null defer to activeState, where
                // null counts as inactive.
                if (bool != null && !bool.booleanValue()) {
                    controlbarView.setVisibility(8);
                    return;
                } else {
                    controlbarView.setVisibility((bool2 != null ? bool2.booleanValue() : false) ? 0 : 8);
                    return;
                }
            case 1:
                controlbarView.A0 = obj != null && ((Boolean) obj).booleanValue();
                return;
            case 2:
                List list = (List) obj;
                if (list != null) {
                    // Lists of two or fewer only record the size; above two, K's visibility
                    // follows M's, so K is shown only while M is VISIBLE.
                    controlbarView.C0 = list.size();
                    if (controlbarView.C0 > 2) {
                        if (controlbarView.M.getVisibility() != 0) {
                            controlbarView.K.setVisibility(8);
                            return;
                        } else {
                            controlbarView.K.setVisibility(0);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                Double d = (Double) obj;
                if (d != null) {
                    // A rate of 1.0 or null hides the label; for example, 1.5 shows
                    // formatNumber(1.5) followed by x.
                    if (d.doubleValue() != 1.0d) {
                        controlbarView.E.setText(MiscUtils.formatNumber(d.doubleValue()) + "x");
                        controlbarView.E.setVisibility(0);
                        return;
                    }
                    controlbarView.E.setVisibility(8);
                    return;
                }
                controlbarView.E.setVisibility(8);
                return;
            case 4:
                // The duration is truncated to whole seconds before formatting: 125.7 becomes 125,
                // which is passed as 125000 ms to ExoPlayer's Util.getStringForTime and gives
                // 2:05.
                long longValue = ((Double) obj).longValue();
                controlbarView.I.setText(Util.getStringForTime(new StringBuilder(), new Formatter(), longValue * 1000));
                controlbarView.D.setDurationTimeRemaining((int) longValue);
                return;
            case 5:
                // The seekbar's max is the window's end in whole seconds, the same unit that kind
                // 7 uses for positions.
                controlbarView.D.setMax((int) ((TimeWindow) obj).endSeconds);
                return;
            case 6:
                // Stores the count-down flag that kind 7 reads on every position update.
                controlbarView.k0 = ((Boolean) obj).booleanValue();
                return;
            case 7:
                int intValue = ((Double) obj).intValue();
                // In count-down mode the label shows the time left instead of the elapsed time.
                int shownTime = intValue;
                if (controlbarView.k0) {
                    // For example, with a max of 300 and a position of 120 the remaining time is
                    // -180, which is printed as -3:00.
                    shownTime = intValue - controlbarView.D.getMax();
                }
                String format = Util.getStringForTime(new StringBuilder(), new Formatter(), Math.abs(shownTime) * 1000L);
                // At the very end of a count-down the label is hidden instead of showing -0:00.
                if (controlbarView.k0 && shownTime == 0) {
                    controlbarView.H.setVisibility(8);
                } else {
                    AccessibilityDisabledTextView accessibilityDisabledTextView = controlbarView.H;
                    StringBuilder sb = new StringBuilder();
                    sb.append(controlbarView.k0 ? "-" : "");
                    sb.append(format);
                    accessibilityDisabledTextView.setText(sb.toString());
                    controlbarView.H.setVisibility(0);
                }
                // The seekbar follows the position only while W is set; its secondary progress is
                // filled from bufferedPosition just once, while it is still 0.
                if (controlbarView.W) {
                    CueMarkerSeekbar cueMarkerSeekbar = controlbarView.D;
                    cueMarkerSeekbar.setTimeElapsed(Math.abs(intValue));
                    cueMarkerSeekbar.setProgress(intValue);
                    if (cueMarkerSeekbar.getSecondaryProgress() == 0) {
                        Integer num = (Integer) controlbarView.z.bufferedPosition.getValue();
                        cueMarkerSeekbar.setSecondaryProgress(num != null ? num.intValue() : 0);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                switch (((com.jwplayer.ui.b.b_2) obj).ordinal()) {
                    case 0:
                        controlbarView.D.setVisibility(8);
                        controlbarView.G.setVisibility(8);
                        controlbarView.F.setVisibility(0);
                        controlbarView.F.setClickable(false);
                        return;
                    case 1:
                        controlbarView.D.setVisibility(0);
                        controlbarView.G.setVisibility(0);
                        controlbarView.J.setVisibility(8);
                        controlbarView.I.setVisibility(8);
                        controlbarView.F.setVisibility(0);
                        controlbarView.F.setClickable(true);
                        return;
                    case 2:
                        controlbarView.D.setVisibility(0);
                        controlbarView.G.setVisibility(0);
                        controlbarView.J.setVisibility(0);
                        controlbarView.I.setVisibility(0);
                        controlbarView.F.setVisibility(8);
                        controlbarView.F.setClickable(false);
                        return;
                    case 3:
                    case 4:
                        controlbarView.D.setVisibility(8);
                        controlbarView.G.setVisibility(8);
                        controlbarView.F.setClickable(false);
                        controlbarView.F.setVisibility(8);
                        return;
                    default:
                        return;
                }
            case 9:
                // The unboxing needs a non-null Boolean here.
                controlbarView.F.setChecked((Boolean) obj);
                return;
            case 10:
                Boolean bool3 = (Boolean) obj;
                boolean bool4 = bool3 != null && bool3.booleanValue();
                // The bar counts as shown only when the value is true and controlsState is true or
                // unset; that combined flag is dispatched as a MuteEvent under
                // CONTROLBAR_VISIBILITY to both the controls dispatcher and the player context
                // before the view's own visibility is set.
                Boolean bool5 = (Boolean) controlbarView.z.controlsState.getValue();
                boolean captionsEnabled = bool5 == null ? true : bool5.booleanValue();
                MuteEvent muteEvent = new MuteEvent(controlbarView.z.captionRenderer, captionsEnabled && bool4);
                PlayerViewModel presenter = controlbarView.z;
                presenter.controlsDispatcher.dispatch(com.longtailvideo.jwplayer.core.events.ControlsEvent.CONTROLBAR_VISIBILITY, muteEvent);
                presenter.playerContext.dispatch(com.longtailvideo.jwplayer.core.events.ControlsEvent.CONTROLBAR_VISIBILITY, muteEvent);
                controlbarView.setVisibility(bool4 && captionsEnabled ? 0 : 8);
                return;
            case 11:
                controlbarView.D.setSecondaryProgress((Integer) obj);
                return;
            case 12:
                controlbarView.D.setCueMarkers((List) obj);
                return;
            case 13:
                Boolean bool6 = (Boolean) obj;
                // C is made visible in both cases; true hides D, B, P, K and L, while false
                // restores only D and B and leaves P, K and L as they were.
                controlbarView.C.setVisibility(0);
                if (bool6.booleanValue()) {
                    controlbarView.D.setVisibility(8);
                    controlbarView.B.setVisibility(8);
                    controlbarView.P.setVisibility(8);
                    controlbarView.K.setVisibility(8);
                    controlbarView.L.setVisibility(8);
                    return;
                }
                controlbarView.D.setVisibility(0);
                controlbarView.B.setVisibility(0);
                return;
            case 14:
                controlbarView.w0 = (Integer) obj;
                return;
            case 15:
                Bitmap bitmap = (Bitmap) obj;
                // Wrapping the bitmap with the view's resources lets the drawable use the display
                // density.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(controlbarView.getResources(), bitmap);
                controlbarView.R.setImageDrawable(bitmapDrawable);
                return;
            case 16:
                Boolean bool7 = (Boolean) obj;
                int visibility = 8;
                // Only an explicit true shows V; null or false remove it.
                if (bool7 != null && bool7.booleanValue()) {
                    visibility = 0;
                }
                controlbarView.V.setVisibility(visibility);
                return;
            case 17:
                int captionsVisibility = ((Boolean) obj).booleanValue() ? 0 : 8;
                controlbarView.K.setVisibility(captionsVisibility);
                return;
            case 18:
                String str = (String) obj;
                // Null text becomes empty for both T and U.
                if (str == null) {
                    str = "";
                }
                controlbarView.T.setText(str);
                if (str == null) {
                    str = "";
                }
                controlbarView.U.setText(str);
                return;
            case 19:
                Boolean bool8 = (Boolean) obj;
                int color;
                // True tints K with the active icon color and marks it selected; false uses the
                // idle color.
                if (bool8.booleanValue()) {
                    color = ContextCompat.getColor(controlbarView.getContext(), R.color.icons_active);
                } else {
                    color = ContextCompat.getColor(controlbarView.getContext(), R.color.icons_idle);
                }
                ImageView imageView = controlbarView.K;
                imageView.setColorFilter(color);
                imageView.setSelected(bool8);
                return;
            case 20:
                ControlbarView.z(controlbarView, (Boolean) obj);
                return;
            case 21:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // True makes C and B INVISIBLE (4), which hides them but keeps their space in the
                // layout, unlike GONE.
                int controlsVisibility = booleanValue ? 4 : 0;
                controlbarView.C.setVisibility(controlsVisibility);
                controlbarView.B.setVisibility(controlsVisibility);
                return;
            case 22:
                Boolean bool9 = (Boolean) obj;
                // x0 is updated before A is called; N is shown for true and O for false, so
                // exactly one of them is visible.
                controlbarView.x0 = bool9 != null && bool9.booleanValue();
                controlbarView.A();
                controlbarView.N.setVisibility(bool9.booleanValue() ? 0 : 8);
                controlbarView.O.setVisibility(!bool9.booleanValue() ? 0 : 8);
                return;
            case 23:
                Boolean bool10 = (Boolean) obj;
                // B0 is stored, then A is called, as in kind 22.
                controlbarView.B0 = bool10 != null && bool10.booleanValue();
                controlbarView.A();
                return;
            case 24:
                Boolean bool11 = (Boolean) obj;
                controlbarView.y0 = bool11 != null && bool11.booleanValue();
                return;
            default:
                Boolean bool12 = (Boolean) obj;
                controlbarView.z0 = bool12 != null && bool12.booleanValue();
                return;
        }
    }
}
