/*
 * Binds a card layout's child views into one object by looking each one up by ID under a given
 * root view. The static bind method checks every required child in a fixed sequence, stops at the
 * first one missing and throws a NullPointerException naming its resource. Only when all are
 * present does it call the constructor. The constructor receives every view found but keeps three
 * of them as public fields: the root layout, the background image and the card image. Callers
 * reach the card through those fields after bind returns.
 */
package app.ui.binding2;

import android.support.v4.media.session.LiveTextBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.sydarix.qub.toolbox.RoundedImageView;
import com.sydarix.tvaplus.R;

import binding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardEighteenBinding implements ViewBinding {
    /**
     * Set from the view found under cardEighteenBackgroundImageView, which is the second
     * constructor argument.
     */
    @NonNull
    public final ImageView backgroundImageView;
    /**
     * Set from the seventh constructor argument, which bind fills with the view found under
     * cardEighteenImageView, not with the rounded image view.
     */
    @NonNull
    public final ImageView cardImageView;
    /**
     * This is the view passed to bind itself, cast to ConstraintLayout; bind passes it as both the
     * first and the thirteenth constructor argument.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are positional and several share a type, so their order alone decides which view
     * ends up in which field. For example, inserting a new TextView argument before the seventh
     * would shift every later position, and cardImageView would then be filled from whatever bind
     * passes in that slot.
     */
    public CardEighteenBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView2,
            @NonNull ImageButton imageButton,
            @NonNull ImageButton imageButton2,
            @NonNull TextView textView4,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView imageView3,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ImageView imageView4,
            @NonNull RoundedImageView roundedImageView,
            @NonNull TextView textView5,
            @NonNull ImageView imageView5,
            @NonNull LiveTextBinding liveTextBinding,
            @NonNull TextView textView6,
            @NonNull ConstraintLayout constraintLayout3
    ) {
        this.rootLayout = constraintLayout;
        this.backgroundImageView = imageView;
        this.cardImageView = imageView2;
    }


    /**
     * Returns a binding for a card view that is already inflated; nothing is inflated or attached
     * here. Every lookup is a required check, so one missing child makes the whole bind fail
     * instead of yielding a partly filled binding.
     */
    @NonNull
    public static CardEighteenBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when a check fails the throw at the end reports
        // that one. For example, if every view up to the play button is found but
        // cardEighteenPrimaryInfoTextView is not, the message names that resource.
        int id = R.id.cardEighteenBackgroundImageView;
        // The language checks this cast: a child with this ID but of another class throws
        // ClassCastException here, not the NullPointerException used for a missing child.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.cardEighteenBottomContentContainer;
            // This container is required to exist, but it is not handed to the constructor; the
            // constraintLayout2 passed later is the root, not this view.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.cardEighteenBottomGuideline;
                // The guideline and, next, the card view are presence checks only: bind fails
                // without them, but neither one reaches the constructor.
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    id = R.id.cardEighteenCardView;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                    if (cardView != null) {
                        id = R.id.cardEighteenDisplayableTag;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.cardEighteenEpigraphTextView;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.cardEighteenExclusivityTextView;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.cardEighteenExternalIcon;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (frameLayout != null) {
                                        id = R.id.cardEighteenImageView;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView2 != null) {
                                            id = R.id.cardEighteenMoreMenuImageButton;
                                            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                            if (imageButton != null) {
                                                id = R.id.cardEighteenPlayButton;
                                                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                if (imageButton2 != null) {
                                                    id = R.id.cardEighteenPrimaryInfoTextView;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView4 != null) {
                                                        id = R.id.cardEighteenProgressBar;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                        if (progressBar != null) {
                                                            id = R.id.cardEighteenReservedImageView;
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (imageView3 != null) {
                                                                // The root is cast, not looked up, and only after
                                                                // the fourteen lookups before it have succeeded. A
                                                                // root that is not a ConstraintLayout fails here
                                                                // with ClassCastException.
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                                id = R.id.cardEighteenRoundedBackgroundImageView;
                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (imageView4 != null) {
                                                                    id = R.id.cardEighteenRoundedImageView;
                                                                    RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (roundedImageView != null) {
                                                                        id = R.id.cardEighteenSecondaryInfoTextView;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView5 != null) {
                                                                            id = R.id.cardEighteenSourceImageView;
                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (imageView5 != null) {
                                                                                id = R.id.cardEighteenStreamImageView;
                                                                                // This child is fetched as a plain View because it
                                                                                // is handed to LiveTextBinding.bind instead of being
                                                                                // cast, and the constructor receives that result.
                                                                                View liveView = ViewBindings.findChildViewById(view, id);
                                                                                if (liveView != null) {
                                                                                    LiveTextBinding liveTextBinding = LiveTextBinding.bind(liveView);
                                                                                    id = R.id.cardEighteenTertiaryInfoTextView;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textView6 != null) {
                                                                                        id = R.id.cardEighteenTopContentContainer;
                                                                                        // This is the last required lookup; reaching the
                                                                                        // inner block means all twenty-one lookups and the
                                                                                        // root cast have succeeded.
                                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (constraintLayout3 != null) {
                                                                                            // Argument positions match the constructor. The root
                                                                                            // goes first and again thirteenth, the background
                                                                                            // image second and the cardEighteenImageView view
                                                                                            // seventh; these three are the views the constructor
                                                                                            // keeps.
                                                                                            return new CardEighteenBinding(constraintLayout2, imageView, textView, textView2, textView3, frameLayout, imageView2, imageButton, imageButton2, textView4, progressBar, imageView3, constraintLayout2, imageView4, roundedImageView, textView5, imageView5, liveTextBinding, textView6, constraintLayout3);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested checks. getResourceName turns the failing
        // numeric ID into its resource name, so the message ends with the name of the child that
        // was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
