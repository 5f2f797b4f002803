/*
 * Binds a video stream summary view: bind checks for a caption, a logo and a title under the root
 * and returns them with the root in one binding. The root itself fills both rootLayout and
 * summaryLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoStreamSummaryBinding implements ViewBinding {
    @NonNull
    public final TextView captionTextView;
    @NonNull
    public final ImageView logoImageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final TextView titleTextView;

    /**
     * The root arrives last, as both the fourth and the fifth argument. The two TextViews come
     * second and third, caption before title, and swapping them compiles but exchanges the two
     * fields.
     */
    public VideoStreamSummaryBinding(
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2
    ) {
        this.rootLayout = constraintLayout;
        this.captionTextView = textView;
        this.logoImageView = imageView;
        this.summaryLayout = constraintLayout2;
        this.titleTextView = textView2;
    }


    @NonNull
    public static VideoStreamSummaryBinding bind(@NonNull View view) {
        int id = R.id.videoStreamSummaryCaption;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.videoStreamSummaryLogo;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                // The root is cast only after the caption and the logo are found. For a root that
                // is not a ConstraintLayout, with all children present, this throws
                // ClassCastException and not the NullPointerException below.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.videoStreamSummaryTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new VideoStreamSummaryBinding(imageView, textView, textView2, constraintLayout, constraintLayout);
                }
            }
        }
        // If the logo is missing, id still holds videoStreamSummaryLogo and the message names it;
        // the title is then never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
