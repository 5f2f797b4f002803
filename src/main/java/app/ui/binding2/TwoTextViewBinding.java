package app.ui.binding2;

import android.widget.TextView;

import binding.ViewBinding;

/**
 * Stores the two text views as given, with no null checks.
 */
public final class TwoTextViewBinding implements ViewBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public TwoTextViewBinding(TextView titleView, TextView subtitleView) {
        super();
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
