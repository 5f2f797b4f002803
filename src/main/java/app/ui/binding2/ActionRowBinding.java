/*
 * Holds typed references to one row's views: a number, title, duration, a nested download-state
 * block and a more-menu button. bind searches the inflated row for each required child by ID,
 * stopping at the first one it cannot find. It hands the download-state subtree to
 * DownloadStateBinding.bind and passes every result to the constructor, which only stores them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sydarix.tvaplus.R;

public final class ActionRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DownloadStateBinding downloadState;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final TextView primaryInfo;

    @NonNull
    public final TextView secondaryInfo;

    public ActionRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull DownloadStateBinding downloadState, @NonNull TextView title,
            @NonNull ImageButton moreButton, @NonNull TextView primaryInfo,
            @NonNull TextView secondaryInfo) {
        this.root = rootView;
        this.downloadState = downloadState;
        this.title = title;
        this.moreButton = moreButton;
        this.primaryInfo = primaryInfo;
        this.secondaryInfo = secondaryInfo;
    }

    /**
     * Binds a segment row: its number (primaryInfo), title, duration (secondaryInfo), download
     * state and more-menu button. Throws a NullPointerException naming the first missing view.
     */
    @NonNull
    public static ActionRowBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so the single throw at the end names
        // exactly the view that failed; if titleTextView is absent, id still equals
        // R.id.titleTextView when control reaches the throw.
        int id = R.id.numberTextView;
        TextView number = ViewBindings.findChildViewById(rootView, id);
        if (number != null) {
            id = R.id.titleTextView;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.durationTextView;
                TextView duration = ViewBindings.findChildViewById(rootView, id);
                if (duration != null) {
                    id = R.id.downloadStateLayout;
                    // Only presence is checked here; DownloadStateBinding.bind, called during
                    // construction below, then looks up its own children and can throw for them
                    // too.
                    View downloadState = ViewBindings.findChildViewById(rootView, id);
                    if (downloadState != null) {
                        id = R.id.itemMenuImageButton;
                        ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
                        if (moreButton != null) {
                            // Argument order differs from lookup order: number becomes primaryInfo
                            // and duration becomes secondaryInfo. The root cast throws
                            // ClassCastException if the row root is not a ConstraintLayout.
                            return new ActionRowBinding((ConstraintLayout) rootView, DownloadStateBinding.bind(downloadState), title, moreButton, number, duration);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable resource name for the message, and
        // throws Resources.NotFoundException if the ID is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
