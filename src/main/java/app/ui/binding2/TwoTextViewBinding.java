/*
 * Binds two required TextViews, titleView and then subtitleView, found below a given root, and
 * throws a NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;

public final class TwoTextViewBinding implements ViewBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public TwoTextViewBinding(TextView titleView, TextView subtitleView) {
        super();
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    // Binds short_description_view's two texts inside the view it was inflated into.
    public static TwoTextViewBinding bind(View rootView) {
        // id tracks the lookup in progress, so if titleView is found but subtitleView is not, the
        // message names subtitleView; if both are missing it names titleView.
        int id = R.id.titleView;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.subtitleView;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                return new TwoTextViewBinding(titleView, subtitleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
