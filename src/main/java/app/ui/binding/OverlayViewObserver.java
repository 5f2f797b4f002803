/*
 * A LiveData observer keeps an OverlayView in step with pushed values, chosen by the type value.
 * Types 0 and 1 pass a pair of flags to z(Boolean, Boolean). Types 2 and 4 set HTML-stripped text
 * and a matching content description on TextViews A and z. Types 3 and 5 show or hide those same
 * two views, and any other type loads an image into B.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.OverlayView;

import app.util2.MiscUtils;

public final class OverlayViewObserver implements Observer {
    // Selects which handler body runs in onChanged.
    public final int type;
    public final OverlayView view;

    public OverlayViewObserver(OverlayView overlayView, int i) {
        this.type = i;
        this.view = overlayView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        int i2 = 8;
        OverlayView overlayView = this.view;
        switch (i) {
            // Both calls keep the same argument order. The first slot takes the pushed value in
            // type 0 and controlsState in type 1, and the second slot takes activeState in type 0
            // and the pushed value in type 1.
            case 0:
                overlayView.z((Boolean) obj, (Boolean) overlayView.C.activeState.getValue());
                return;
            case 1:
                overlayView.z((Boolean) overlayView.C.controlsState.getValue(), (Boolean) obj);
                return;
            // stripHtml runs once for the text and once for the content description, so both
            // always receive the same stripped string.
            case 2:
                String str = (String) obj;
                overlayView.getClass();
                String stripHtml = MiscUtils.stripHtml(str);
                TextView textView = overlayView.A;
                textView.setText(stripHtml);
                textView.setContentDescription(MiscUtils.stripHtml(str));
                return;
            case 3:
                overlayView.getClass();
                // The value is unboxed directly, so a null Boolean throws NullPointerException.
                // Type 5 unboxes the same way.
                int i3 = ((Boolean) obj).booleanValue() ? 0 : 8;
                overlayView.A.setVisibility(i3);
                return;
            case 4:
                String str2 = (String) obj;
                overlayView.getClass();
                String stripHtml2 = MiscUtils.stripHtml(str2);
                TextView textView2 = overlayView.z;
                textView2.setText(stripHtml2);
                textView2.setContentDescription(MiscUtils.stripHtml(str2));
                return;
            case 5:
                overlayView.getClass();
                if (((Boolean) obj).booleanValue()) {
                    i2 = 0;
                }
                overlayView.z.setVisibility(i2);
                return;
            // B may be null, in which case the URL is dropped without loading.
            default:
                String str3 = (String) obj;
                ImageView imageView = overlayView.B;
                if (imageView != null) {
                    overlayView.D.load(imageView, str3);
                    return;
                }
                return;
        }
    }
}
