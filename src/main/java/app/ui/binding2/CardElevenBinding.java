/*
 * Binds a card layout to typed fields so callers reach its images, texts, buttons, progress bar
 * and guideline without repeated lookups. bind walks the required child IDs in a fixed order,
 * inside one labelled block, and records each ID in id before each search. The first child it
 * cannot find breaks out of the block, and the resource name of that ID becomes the
 * NullPointerException message. Some children, such as the barriers, the card view and the top
 * guideline, are checked only for presence and get no field. The constructor only stores the
 * references it is given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.sydarix.qub.toolbox.RoundedImageView;
import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardElevenBinding implements ViewBinding {
    /**
     * Root of the bound layout; bind casts the given view to ConstraintLayout, so any other root
     * class fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView cardElevenBackgroundImageView;

    /**
     * Declared as a Button, so bind rejects a view of a plainer TextView class under this ID with
     * ClassCastException.
     */
    @NonNull
    public final Button cardElevenDirectTagTextView;

    @NonNull
    public final TextView cardElevenEpigraphTextView;

    @NonNull
    public final TextView cardElevenExclusivityTextView;

    /**
     * A FrameLayout container rather than an image view; the cast in bind requires exactly that
     * class or a subclass.
     */
    @NonNull
    public final FrameLayout cardElevenExternalIcon;

    @NonNull
    public final ImageView cardElevenImageView;

    /**
     * Kept as a plain View, so any view class under this ID satisfies bind.
     */
    @NonNull
    public final View cardElevenImageViewHorizontalSpacer;

    /**
     * Both this and the play button are ImageButtons; a plain ImageView under either ID makes the
     * cast in bind fail.
     */
    @NonNull
    public final ImageButton cardElevenMoreMenuImageButton;

    @NonNull
    public final ImageButton cardElevenPlayButton;

    @NonNull
    public final TextView cardElevenPrimaryInfoTextView;

    /**
     * Required like every other field: a layout without this progress bar cannot be bound at all.
     */
    @NonNull
    public final ProgressBar cardElevenProgressBar;

    @NonNull
    public final ImageView cardElevenReservedImageView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ImageView cardElevenRoundedBackgroundImageView;

    /**
     * Needs the RoundedImageView class; the plain ImageView fields accept any ImageView subclass.
     */
    @NonNull
    public final RoundedImageView cardElevenRoundedImageView;

    @NonNull
    public final TextView cardElevenSecondaryInfoTextView;

    @NonNull
    public final ImageView cardElevenSourceImageView;

    @NonNull
    public final TextView cardElevenTertiaryInfoTextView;

    /**
     * Unlike the top guideline, this guideline is both required and kept on the binding.
     */
    @NonNull
    public final Guideline cardElevenVerticalGuideline;

    /**
     * Stores references only, with no lookups or checks, so a caller that builds the binding
     * directly must supply every non-null view itself.
     */
    public CardElevenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardElevenBackgroundImageView, @NonNull Button cardElevenDirectTagTextView, @NonNull TextView cardElevenEpigraphTextView, @NonNull TextView cardElevenExclusivityTextView, @NonNull FrameLayout cardElevenExternalIcon, @NonNull ImageView cardElevenImageView, @NonNull View cardElevenImageViewHorizontalSpacer, @NonNull ImageButton cardElevenMoreMenuImageButton, @NonNull ImageButton cardElevenPlayButton, @NonNull TextView cardElevenPrimaryInfoTextView, @NonNull ProgressBar cardElevenProgressBar, @NonNull ImageView cardElevenReservedImageView, @NonNull ConstraintLayout contentContainer, @NonNull ImageView cardElevenRoundedBackgroundImageView, @NonNull RoundedImageView cardElevenRoundedImageView, @NonNull TextView cardElevenSecondaryInfoTextView, @NonNull ImageView cardElevenSourceImageView, @NonNull TextView cardElevenTertiaryInfoTextView, @NonNull Guideline cardElevenVerticalGuideline) {
        this.root = rootView;
        this.cardElevenBackgroundImageView = cardElevenBackgroundImageView;
        this.cardElevenDirectTagTextView = cardElevenDirectTagTextView;
        this.cardElevenEpigraphTextView = cardElevenEpigraphTextView;
        this.cardElevenExclusivityTextView = cardElevenExclusivityTextView;
        this.cardElevenExternalIcon = cardElevenExternalIcon;
        this.cardElevenImageView = cardElevenImageView;
        this.cardElevenImageViewHorizontalSpacer = cardElevenImageViewHorizontalSpacer;
        this.cardElevenMoreMenuImageButton = cardElevenMoreMenuImageButton;
        this.cardElevenPlayButton = cardElevenPlayButton;
        this.cardElevenPrimaryInfoTextView = cardElevenPrimaryInfoTextView;
        this.cardElevenProgressBar = cardElevenProgressBar;
        this.cardElevenReservedImageView = cardElevenReservedImageView;
        this.contentContainer = contentContainer;
        this.cardElevenRoundedBackgroundImageView = cardElevenRoundedBackgroundImageView;
        this.cardElevenRoundedImageView = cardElevenRoundedImageView;
        this.cardElevenSecondaryInfoTextView = cardElevenSecondaryInfoTextView;
        this.cardElevenSourceImageView = cardElevenSourceImageView;
        this.cardElevenTertiaryInfoTextView = cardElevenTertiaryInfoTextView;
        this.cardElevenVerticalGuideline = cardElevenVerticalGuideline;
    }

    @NonNull
    public static CardElevenBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one aborts with its resource name.
        int id;
        // break missingId jumps past the return to the code that builds the exception below; the
        // return inside the block is the only other way out, so reaching the lines after the block
        // always means a lookup failed.
        missingId: {
            // The lookup order decides which ID is reported when several views are missing: this
            // barrier is checked first, so a layout missing both it and the play button reports
            // the barrier.
            id = R.id.cardElevenBackgroundBarrier;
            // findChildViewById searches the root's descendants; a view found under this ID but of
            // another class fails the cast with ClassCastException, not with the
            // NullPointerException built below.
            Barrier cardElevenBackgroundBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.cardElevenBackgroundBarrier);
            if (cardElevenBackgroundBarrier == null) {
                break missingId;
            }

            id = R.id.cardElevenBackgroundImageView;
            ImageView cardElevenBackgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardElevenBackgroundImageView);
            if (cardElevenBackgroundImageView == null) {
                break missingId;
            }

            // Required to exist but not kept on the binding; a missing barrier still fails the
            // whole bind.
            id = R.id.cardElevenBarrierTop;
            Barrier cardElevenBarrierTop = (Barrier) ViewBindings.findChildViewById(rootView, R.id.cardElevenBarrierTop);
            if (cardElevenBarrierTop == null) {
                break missingId;
            }

            // Also checked only for presence, and the cast requires a CardView under this ID.
            id = R.id.cardElevenCardView;
            CardView cardElevenCardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardElevenCardView);
            if (cardElevenCardView == null) {
                break missingId;
            }

            id = R.id.cardElevenContentContainer;
            ConstraintLayout cardElevenContentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cardElevenContentContainer);
            if (cardElevenContentContainer == null) {
                break missingId;
            }

            id = R.id.cardElevenDirectTagTextView;
            Button cardElevenDirectTagTextView = (Button) ViewBindings.findChildViewById(rootView, R.id.cardElevenDirectTagTextView);
            if (cardElevenDirectTagTextView == null) {
                break missingId;
            }

            id = R.id.cardElevenEpigraphTextView;
            TextView cardElevenEpigraphTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardElevenEpigraphTextView);
            if (cardElevenEpigraphTextView == null) {
                break missingId;
            }

            id = R.id.cardElevenExclusivityTextView;
            TextView cardElevenExclusivityTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardElevenExclusivityTextView);
            if (cardElevenExclusivityTextView == null) {
                break missingId;
            }

            id = R.id.cardElevenExternalIcon;
            FrameLayout cardElevenExternalIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.cardElevenExternalIcon);
            if (cardElevenExternalIcon == null) {
                break missingId;
            }

            // Presence check only; the vertical guideline found later is the one stored.
            id = R.id.cardElevenHorizontalTopGuideline;
            Guideline cardElevenHorizontalTopGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.cardElevenHorizontalTopGuideline);
            if (cardElevenHorizontalTopGuideline == null) {
                break missingId;
            }

            id = R.id.cardElevenImageView;
            ImageView cardElevenImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardElevenImageView);
            if (cardElevenImageView == null) {
                break missingId;
            }

            id = R.id.cardElevenImageViewHorizontalSpacer;
            // No cast: any view class under this ID passes, as long as one exists.
            View cardElevenImageViewHorizontalSpacer = ViewBindings.findChildViewById(rootView, R.id.cardElevenImageViewHorizontalSpacer);
            if (cardElevenImageViewHorizontalSpacer == null) {
                break missingId;
            }

            id = R.id.cardElevenMoreMenuImageButton;
            ImageButton cardElevenMoreMenuImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.cardElevenMoreMenuImageButton);
            if (cardElevenMoreMenuImageButton == null) {
                break missingId;
            }

            id = R.id.cardElevenPlayButton;
            ImageButton cardElevenPlayButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.cardElevenPlayButton);
            if (cardElevenPlayButton == null) {
                break missingId;
            }

            id = R.id.cardElevenPrimaryInfoTextView;
            TextView cardElevenPrimaryInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardElevenPrimaryInfoTextView);
            if (cardElevenPrimaryInfoTextView == null) {
                break missingId;
            }

            id = R.id.cardElevenProgressBar;
            ProgressBar cardElevenProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.cardElevenProgressBar);
            if (cardElevenProgressBar == null) {
                break missingId;
            }

            id = R.id.cardElevenReservedImageView;
            ImageView cardElevenReservedImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardElevenReservedImageView);
            if (cardElevenReservedImageView == null) {
                break missingId;
            }

            // The root cast happens midway through the lookups, so a missing child among the
            // earlier lookups is reported before a wrong root class shows up as a
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.cardElevenRoundedBackgroundImageView;
            ImageView cardElevenRoundedBackgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardElevenRoundedBackgroundImageView);
            if (cardElevenRoundedBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.cardElevenRoundedImageView;
            // The cast requires the RoundedImageView class here, so a plain ImageView under this
            // ID fails the bind.
            RoundedImageView cardElevenRoundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.cardElevenRoundedImageView);
            if (cardElevenRoundedImageView == null) {
                break missingId;
            }

            id = R.id.cardElevenSecondaryInfoTextView;
            TextView cardElevenSecondaryInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardElevenSecondaryInfoTextView);
            if (cardElevenSecondaryInfoTextView == null) {
                break missingId;
            }

            id = R.id.cardElevenSourceImageView;
            ImageView cardElevenSourceImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardElevenSourceImageView);
            if (cardElevenSourceImageView == null) {
                break missingId;
            }

            id = R.id.cardElevenTertiaryInfoTextView;
            TextView cardElevenTertiaryInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardElevenTertiaryInfoTextView);
            if (cardElevenTertiaryInfoTextView == null) {
                break missingId;
            }

            id = R.id.cardElevenVerticalGuideline;
            Guideline cardElevenVerticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.cardElevenVerticalGuideline);
            if (cardElevenVerticalGuideline == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view.
            return new CardElevenBinding((ConstraintLayout) rootView, cardElevenBackgroundImageView,
                    cardElevenDirectTagTextView, cardElevenEpigraphTextView, cardElevenExclusivityTextView,
                    cardElevenExternalIcon, cardElevenImageView, cardElevenImageViewHorizontalSpacer,
                    cardElevenMoreMenuImageButton, cardElevenPlayButton, cardElevenPrimaryInfoTextView,
                    cardElevenProgressBar, cardElevenReservedImageView, root, cardElevenRoundedBackgroundImageView,
                    cardElevenRoundedImageView, cardElevenSecondaryInfoTextView, cardElevenSourceImageView,
                    cardElevenTertiaryInfoTextView, cardElevenVerticalGuideline);
        }
        // id still holds the ID of the failed lookup; getResourceName turns it into a readable
        // resource name and throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing a required view surfaces to callers as this NullPointerException, whose
        // message ends with the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
