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
import jv.c_2;

/**
 * Binding for the card-eleven layout. The fields hold the child views a caller drives. Several
 * views that bind requires to exist (the barriers, the card view, a top guideline) get no field
 * here.
 */
public final class CardElevenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView cardElevenBackgroundImageView;

    @NonNull
    public final Button cardElevenDirectTagTextView;

    @NonNull
    public final TextView cardElevenEpigraphTextView;

    @NonNull
    public final TextView cardElevenExclusivityTextView;

    @NonNull
    public final FrameLayout cardElevenExternalIcon;

    @NonNull
    public final ImageView cardElevenImageView;

    @NonNull
    public final View cardElevenImageViewHorizontalSpacer;

    @NonNull
    public final ImageButton cardElevenMoreMenuImageButton;

    @NonNull
    public final ImageButton cardElevenPlayButton;

    @NonNull
    public final TextView cardElevenPrimaryInfoTextView;

    @NonNull
    public final ProgressBar cardElevenProgressBar;

    @NonNull
    public final ImageView cardElevenReservedImageView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ImageView cardElevenRoundedBackgroundImageView;

    @NonNull
    public final RoundedImageView cardElevenRoundedImageView;

    @NonNull
    public final TextView cardElevenSecondaryInfoTextView;

    @NonNull
    public final ImageView cardElevenSourceImageView;

    @NonNull
    public final TextView cardElevenTertiaryInfoTextView;

    @NonNull
    public final Guideline cardElevenVerticalGuideline;

    /**
     * Stores the given views as they are and looks nothing up. Five ImageViews and five TextViews
     * share this list, so swapping two of them still compiles and binds the wrong view. Keep this
     * order matching the call in bind.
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

    /**
     * Throws NullPointerException when a required child is absent. Throws ClassCastException when
     * a child or the root has an unexpected type.
     */
    @NonNull
    public static CardElevenBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one aborts with its resource name.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw below.
        // At that point id still names the view being checked.
        missingId: {
            // id is set before each check so the message names the first absent view. Moving an
            // assignment below its null check would report the previous id instead.
            id = R.id.cardElevenBackgroundBarrier;
            // This barrier, the top barrier, the card view and the horizontal top guideline are
            // checked for presence only. They get no field, yet bind fails if the layout drops any
            // of them.
            Barrier cardElevenBackgroundBarrier = (Barrier) c_2.e0(R.id.cardElevenBackgroundBarrier, rootView);
            if (cardElevenBackgroundBarrier == null) {
                break missingId;
            }

            id = R.id.cardElevenBackgroundImageView;
            // Each cast throws ClassCastException if the view with this id is of another type,
            // whatever the null check after it would say.
            ImageView cardElevenBackgroundImageView = (ImageView) c_2.e0(R.id.cardElevenBackgroundImageView, rootView);
            if (cardElevenBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.cardElevenBarrierTop;
            Barrier cardElevenBarrierTop = (Barrier) c_2.e0(R.id.cardElevenBarrierTop, rootView);
            if (cardElevenBarrierTop == null) {
                break missingId;
            }

            id = R.id.cardElevenCardView;
            CardView cardElevenCardView = (CardView) c_2.e0(R.id.cardElevenCardView, rootView);
            if (cardElevenCardView == null) {
                break missingId;
            }

            id = R.id.cardElevenContentContainer;
            ConstraintLayout cardElevenContentContainer = (ConstraintLayout) c_2.e0(R.id.cardElevenContentContainer, rootView);
            if (cardElevenContentContainer == null) {
                break missingId;
            }

            id = R.id.cardElevenDirectTagTextView;
            Button cardElevenDirectTagTextView = (Button) c_2.e0(R.id.cardElevenDirectTagTextView, rootView);
            if (cardElevenDirectTagTextView == null) {
                break missingId;
            }

            id = R.id.cardElevenEpigraphTextView;
            TextView cardElevenEpigraphTextView = (TextView) c_2.e0(R.id.cardElevenEpigraphTextView, rootView);
            if (cardElevenEpigraphTextView == null) {
                break missingId;
            }

            id = R.id.cardElevenExclusivityTextView;
            TextView cardElevenExclusivityTextView = (TextView) c_2.e0(R.id.cardElevenExclusivityTextView, rootView);
            if (cardElevenExclusivityTextView == null) {
                break missingId;
            }

            id = R.id.cardElevenExternalIcon;
            FrameLayout cardElevenExternalIcon = (FrameLayout) c_2.e0(R.id.cardElevenExternalIcon, rootView);
            if (cardElevenExternalIcon == null) {
                break missingId;
            }

            id = R.id.cardElevenHorizontalTopGuideline;
            Guideline cardElevenHorizontalTopGuideline = (Guideline) c_2.e0(R.id.cardElevenHorizontalTopGuideline, rootView);
            if (cardElevenHorizontalTopGuideline == null) {
                break missingId;
            }

            id = R.id.cardElevenImageView;
            ImageView cardElevenImageView = (ImageView) c_2.e0(R.id.cardElevenImageView, rootView);
            if (cardElevenImageView == null) {
                break missingId;
            }

            id = R.id.cardElevenImageViewHorizontalSpacer;
            // The spacer is kept as a plain View, so no cast can fail here, and any view type with
            // this id passes.
            View cardElevenImageViewHorizontalSpacer = c_2.e0(R.id.cardElevenImageViewHorizontalSpacer, rootView);
            if (cardElevenImageViewHorizontalSpacer == null) {
                break missingId;
            }

            id = R.id.cardElevenMoreMenuImageButton;
            ImageButton cardElevenMoreMenuImageButton = (ImageButton) c_2.e0(R.id.cardElevenMoreMenuImageButton, rootView);
            if (cardElevenMoreMenuImageButton == null) {
                break missingId;
            }

            id = R.id.cardElevenPlayButton;
            ImageButton cardElevenPlayButton = (ImageButton) c_2.e0(R.id.cardElevenPlayButton, rootView);
            if (cardElevenPlayButton == null) {
                break missingId;
            }

            id = R.id.cardElevenPrimaryInfoTextView;
            TextView cardElevenPrimaryInfoTextView = (TextView) c_2.e0(R.id.cardElevenPrimaryInfoTextView, rootView);
            if (cardElevenPrimaryInfoTextView == null) {
                break missingId;
            }

            id = R.id.cardElevenProgressBar;
            ProgressBar cardElevenProgressBar = (ProgressBar) c_2.e0(R.id.cardElevenProgressBar, rootView);
            if (cardElevenProgressBar == null) {
                break missingId;
            }

            id = R.id.cardElevenReservedImageView;
            ImageView cardElevenReservedImageView = (ImageView) c_2.e0(R.id.cardElevenReservedImageView, rootView);
            if (cardElevenReservedImageView == null) {
                break missingId;
            }

            // The root cast comes after seventeen child checks, so a missing child is reported
            // first. A root that is not a ConstraintLayout throws ClassCastException only once
            // those children are all found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.cardElevenRoundedBackgroundImageView;
            ImageView cardElevenRoundedBackgroundImageView = (ImageView) c_2.e0(R.id.cardElevenRoundedBackgroundImageView, rootView);
            if (cardElevenRoundedBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.cardElevenRoundedImageView;
            RoundedImageView cardElevenRoundedImageView = (RoundedImageView) c_2.e0(R.id.cardElevenRoundedImageView, rootView);
            if (cardElevenRoundedImageView == null) {
                break missingId;
            }

            id = R.id.cardElevenSecondaryInfoTextView;
            TextView cardElevenSecondaryInfoTextView = (TextView) c_2.e0(R.id.cardElevenSecondaryInfoTextView, rootView);
            if (cardElevenSecondaryInfoTextView == null) {
                break missingId;
            }

            id = R.id.cardElevenSourceImageView;
            ImageView cardElevenSourceImageView = (ImageView) c_2.e0(R.id.cardElevenSourceImageView, rootView);
            if (cardElevenSourceImageView == null) {
                break missingId;
            }

            id = R.id.cardElevenTertiaryInfoTextView;
            TextView cardElevenTertiaryInfoTextView = (TextView) c_2.e0(R.id.cardElevenTertiaryInfoTextView, rootView);
            if (cardElevenTertiaryInfoTextView == null) {
                break missingId;
            }

            id = R.id.cardElevenVerticalGuideline;
            Guideline cardElevenVerticalGuideline = (Guideline) c_2.e0(R.id.cardElevenVerticalGuideline, rootView);
            if (cardElevenVerticalGuideline == null) {
                break missingId;
            }

            // Reached only when every id above gave a non-null view, which is what lets the fields
            // be @NonNull.
            return new CardElevenBinding((ConstraintLayout) rootView, cardElevenBackgroundImageView,
                    cardElevenDirectTagTextView, cardElevenEpigraphTextView, cardElevenExclusivityTextView,
                    cardElevenExternalIcon, cardElevenImageView, cardElevenImageViewHorizontalSpacer,
                    cardElevenMoreMenuImageButton, cardElevenPlayButton, cardElevenPrimaryInfoTextView,
                    cardElevenProgressBar, cardElevenReservedImageView, root, cardElevenRoundedBackgroundImageView,
                    cardElevenRoundedImageView, cardElevenSecondaryInfoTextView, cardElevenSourceImageView,
                    cardElevenTertiaryInfoTextView, cardElevenVerticalGuideline);
        }
        // getResourceName gives the package:type/entry form of the id, so the message shows the
        // view's name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Every null result ends here, so callers catching a binding error must catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
