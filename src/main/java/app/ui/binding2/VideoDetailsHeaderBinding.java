/*
 * Binds the video details header from an inflated or given root. inflate inflates without
 * attaching, adds the view to the parent only when asked, and then hands it to bind. bind looks up
 * ten child ids in a fixed order and fails on the first one it cannot find. It passes the whole
 * array to the private constructor, which assigns each field by index with a cast.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.sydarix.qub.toolbox.description.ShortDescriptionView;
import com.sydarix.tvaplus.R;

import binding.ViewBinding;

/**
 * Binds the video details header (item_video_details_header): title, parent's name, availability,
 * description, genres, and the general information section (rating, release date, duration,
 * source logo).
 */
public final class VideoDetailsHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView videoDetailsRatingImage;
    @NonNull
    public final TextView videoDetailsReleaseDate;
    @NonNull
    public final TextView videoDetailsDuration;
    @NonNull
    public final ImageView videoDetailSource;
    @NonNull
    public final TextView videoDetailsTitle;
    @NonNull
    public final TextView videoDetailsName;
    @NonNull
    public final TextView videoDetailsAvailability;
    @NonNull
    public final LinearLayout genreLayout;
    @NonNull
    public final ShortDescriptionView descriptionView;
    @NonNull
    public final LinearLayout generalInformationSection;

    /**
     * Fields are read by position, so this mapping and the ids array in bind must list the views
     * in the same order. For example, views[8] must be the description view, and any other class
     * there throws ClassCastException.
     */
    private VideoDetailsHeaderBinding(@NonNull LinearLayout root, @NonNull View[] views) {
        this.root = root;
        this.videoDetailsRatingImage = (ImageView) views[0];
        this.videoDetailsReleaseDate = (TextView) views[1];
        this.videoDetailsDuration = (TextView) views[2];
        this.videoDetailSource = (ImageView) views[3];
        this.videoDetailsTitle = (TextView) views[4];
        this.videoDetailsName = (TextView) views[5];
        this.videoDetailsAvailability = (TextView) views[6];
        this.genreLayout = (LinearLayout) views[7];
        this.descriptionView = (ShortDescriptionView) views[8];
        this.generalInformationSection = (LinearLayout) views[9];
    }

    @NonNull
    public static VideoDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null. With attachToParent false the inflater only uses the parent for
        // layout params, so a null parent gives a view whose root layout attributes are not
        // applied.
        View root = inflater.inflate(R.layout.item_video_details_header, parent, false);
        if (attachToParent) {
            // With a null parent and attachToParent true, this call throws NullPointerException
            // after the layout has been inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first missing view. */
    @NonNull
    public static VideoDetailsHeaderBinding bind(@NonNull View rootView) {
        int[] ids = {
            R.id.videoDetailsRatingImage, R.id.videoDetailsReleaseDate, R.id.videoDetailsDuration,
            R.id.videoDetailSource, R.id.videoDetailsTitle, R.id.videoDetailsName,
            R.id.videoDetailsAvailability, R.id.genreLayout, R.id.descriptionView,
            R.id.generalInformationSection
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast last, so missing children are reported before a root that is not a
        // LinearLayout.
        return new VideoDetailsHeaderBinding((LinearLayout) rootView, views);
    }
}
