/*
 * Binds a section header made of a title, subtitle, logo, linked-content indicator, see-all button
 * and a follow button. bind searches the header's descendants for each required ID in a fixed
 * order, records the current ID before each lookup, and breaks to one throw on the first miss.
 * Some views, such as the barriers and the space holder, are only required to exist and get no
 * field. The binding keeps no root reference, and the constructor only stores the seven views bind
 * hands it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.qub.toolbox.feed.FollowButtonLayout;
import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiContentHeaderBinding implements ViewBinding {
    @NonNull
    public final ImageView linkedContentIndicator;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final Button seeAllButton;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * Kept as a plain View, so any view class under parentEndBarrier is accepted.
     */
    @NonNull
    public final View parentEndBarrier;

    /**
     * Requires the FollowButtonLayout class under quickFollowFeedButton; another class fails the
     * cast.
     */
    @NonNull
    public final FollowButtonLayout quickFollowButton;

    /**
     * Stores references only; the caller must already have verified that every view exists.
     */
    public MultiContentHeaderBinding(@NonNull ImageView linkedContentIndicator,
            @NonNull ImageView logoImage, @NonNull Button seeAllButton,
            @NonNull TextView subTitle, @NonNull TextView title, @NonNull View parentEndBarrier,
            @NonNull FollowButtonLayout quickFollowButton) {
        this.linkedContentIndicator = linkedContentIndicator;
        this.logoImage = logoImage;
        this.seeAllButton = seeAllButton;
        this.subTitle = subTitle;
        this.title = title;
        this.parentEndBarrier = parentEndBarrier;
        this.quickFollowButton = quickFollowButton;
    }

    // Looks up every required child view; the first missing one aborts with its resource name.
    @NonNull
    public static MultiContentHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this labelled block skips the return and reaches the throw.
        missingId: {
            // Checked first, so when several views are missing this barrier's ID is the one
            // reported.
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast throws ClassCastException only after
            // the first barrier was found.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.multiContentHeaderLinkedContentIndicator;
            // The cast needs an ImageView under this ID; a view of another class throws
            // ClassCastException, not the NullPointerException below.
            ImageView linkedContentIndicator = (ImageView) ViewBindings.findChildViewById(rootView, R.id.multiContentHeaderLinkedContentIndicator);
            if (linkedContentIndicator == null) {
                break missingId;
            }

            id = R.id.multiContentHeaderLogoImageView;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.multiContentHeaderLogoImageView);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.multiContentHeaderSeeAllButton;
            // Typed as Button, so the see-all view must be a Button or a subclass.
            Button seeAllButton = (Button) ViewBindings.findChildViewById(rootView, R.id.multiContentHeaderSeeAllButton);
            if (seeAllButton == null) {
                break missingId;
            }

            id = R.id.multiContentHeaderSubTitleTextView;
            TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.multiContentHeaderSubTitleTextView);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.multiContentHeaderTitleTextView;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.multiContentHeaderTitleTextView);
            if (title == null) {
                break missingId;
            }

            id = R.id.parentEndBarrier;
            // No cast, so only presence is checked for this one.
            View parentEndBarrier = ViewBindings.findChildViewById(rootView, R.id.parentEndBarrier);
            if (parentEndBarrier == null) {
                break missingId;
            }

            id = R.id.quickFollowFeedButton;
            FollowButtonLayout quickFollowButton = (FollowButtonLayout) ViewBindings.findChildViewById(rootView, R.id.quickFollowFeedButton);
            if (quickFollowButton == null) {
                break missingId;
            }

            id = R.id.spaceHolder;
            // Required to exist, with no field on the binding; a layout without it cannot be
            // bound.
            View spaceHolder = ViewBindings.findChildViewById(rootView, R.id.spaceHolder);
            if (spaceHolder == null) {
                break missingId;
            }

            id = R.id.titleLogoBarrier;
            // The last required lookup; after it, every child has been found.
            Barrier titleLogoBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.titleLogoBarrier);
            if (titleLogoBarrier == null) {
                break missingId;
            }

            // The two barriers and the space holder do not go into the constructor.
            return new MultiContentHeaderBinding(linkedContentIndicator, logoImage, seeAllButton,
                    subTitle, title, parentEndBarrier, quickFollowButton);
        }
        // id holds the ID whose lookup failed; getResourceName turns it into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
