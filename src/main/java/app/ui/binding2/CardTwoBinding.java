/*
 * Inflates the item_card_two layout and turns each required child view into a final field of a
 * CardTwoBinding, with the card's download-state section wrapped in its own DownloadStateBinding.
 * The static inflate method inflates without attaching to the parent. It then looks the children
 * up one at a time in a fixed order and builds the binding only after every lookup has returned a
 * view. The first lookup that comes back null stops the chain, and the method throws a
 * NullPointerException naming that view's resource ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.tvaplus.R;

import androidx.viewbinding.ViewBindings;
import binding.ViewBinding;

public final class CardTwoBinding implements ViewBinding {
    /**
     * Root of the inflated layout; inflate casts the inflated view to ConstraintLayout, so a
     * layout with any other root type fails with a ClassCastException.
     */
    public final ConstraintLayout root;
    public final ImageView addMusicImage;
    public final TextView cta;
    public final TextView caption;
    public final CardView cardView;
    public final TextView displayableTag;
    /**
     * Sub-binding for the download-state section, built by DownloadStateBinding.bind from the view
     * found under cardTwoDownloadStateLayout rather than kept as a plain view reference.
     */
    public final DownloadStateBinding downloadState;
    public final TextView exclusivityText;
    public final ImageView explicitImage;
    public final TextView headerTitle;
    public final ImageView imageView;
    public final ImageButton moreMenuButton;
    public final ImageButton playButton;
    public final ProgressBar playProgress;
    public final ProgressBar progress;
    public final ImageView reservedImage;
    public final ImageView sourceImage;
    public final TextView subTitle;
    public final TextView title;
    public final TextView topText;
    /**
     * Stores each argument as given without checking it; inflate passes views it has already
     * checked for null, in this same parameter order.
     */
    public CardTwoBinding(ConstraintLayout root, ImageView addMusicImage, TextView cta, TextView caption, CardView cardView, TextView displayableTag, DownloadStateBinding downloadState, TextView exclusivityText, ImageView explicitImage, TextView headerTitle, ImageView imageView, ImageButton moreMenuButton, ImageButton playButton, ProgressBar playProgress, ProgressBar progress, ImageView reservedImage, ImageView sourceImage, TextView subTitle, TextView title, TextView topText) {
        this.root = root;
        this.addMusicImage = addMusicImage;
        this.cta = cta;
        this.caption = caption;
        this.cardView = cardView;
        this.displayableTag = displayableTag;
        this.downloadState = downloadState;
        this.exclusivityText = exclusivityText;
        this.explicitImage = explicitImage;
        this.headerTitle = headerTitle;
        this.imageView = imageView;
        this.moreMenuButton = moreMenuButton;
        this.playButton = playButton;
        this.playProgress = playProgress;
        this.progress = progress;
        this.reservedImage = reservedImage;
        this.sourceImage = sourceImage;
        this.subTitle = subTitle;
        this.title = title;
        this.topText = topText;
    }

    /**
     * Returns a binding for a fresh item_card_two whose root is not attached to parent; parent
     * only supplies layout parameters to the inflation, so the caller decides when and where the
     * view is added.
     */
    public static CardTwoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // missingId always holds the ID of the lookup about to run, so when the chain stops it
        // names exactly the view that was not found; it starts at the first lookup,
        // cardTwoAddMusicImage.
        int missingId = R.id.cardTwoAddMusicImage;
        // Passing false keeps the new view out of parent, so the returned view is the inflated
        // layout root, which the final constructor call casts to ConstraintLayout.
        View view = inflater.inflate(R.layout.item_card_two, parent, false);
        // ViewBindings.findChildViewById searches the children of view and their subtrees and
        // returns null when nothing matches; the cast to ImageView fails with a ClassCastException
        // if the ID belongs to another view type.
        ImageView addMusicImage = (ImageView)ViewBindings.findChildViewById(view, R.id.cardTwoAddMusicImage);
        // Each if below is entered only when the lookup just before it found its view, so a null
        // at any depth drops out of every enclosing block to the throw at the end of the method.
        if(addMusicImage != null) {
            missingId = R.id.cardTwoCTATextView;
            TextView ctaText = (TextView)ViewBindings.findChildViewById(view, R.id.cardTwoCTATextView);
            if(ctaText != null) {
                missingId = R.id.cardTwoCaptionTextView;
                TextView captionText = (TextView)ViewBindings.findChildViewById(view, R.id.cardTwoCaptionTextView);
                if(captionText != null) {
                    missingId = R.id.cardTwoCardView;
                    CardView cardView = (CardView)ViewBindings.findChildViewById(view, R.id.cardTwoCardView);
                    if(cardView != null) {
                        missingId = R.id.cardTwoDisplayableTag;
                        TextView displayableTag = (TextView)ViewBindings.findChildViewById(view, R.id.cardTwoDisplayableTag);
                        if(displayableTag != null) {
                            missingId = R.id.cardTwoDownloadStateLayout;
                            // The download-state section is fetched as a plain View and handed to
                            // DownloadStateBinding.bind to build the nested binding; this call
                            // runs before the remaining card views are looked up, so anything it
                            // throws surfaces first.
                            View downloadStateView = ViewBindings.findChildViewById(view, R.id.cardTwoDownloadStateLayout);
                            if(downloadStateView != null) {
                                DownloadStateBinding downloadState = DownloadStateBinding.bind(downloadStateView);
                                missingId = R.id.cardTwoExclusivityTextView;
                                TextView exclusivityText = (TextView)ViewBindings.findChildViewById(view, R.id.cardTwoExclusivityTextView);
                                if(exclusivityText != null) {
                                    missingId = R.id.cardTwoExplicitImage;
                                    ImageView explicitImage = (ImageView)ViewBindings.findChildViewById(view, R.id.cardTwoExplicitImage);
                                    if(explicitImage != null) {
                                        missingId = R.id.cardTwoHeaderTitleTextView;
                                        TextView headerTitle = (TextView)ViewBindings.findChildViewById(view, R.id.cardTwoHeaderTitleTextView);
                                        if(headerTitle != null) {
                                            missingId = R.id.cardTwoImageView;
                                            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.cardTwoImageView);
                                            if(imageView != null) {
                                                missingId = R.id.cardTwoMoreMenuImageButton;
                                                // moreMenuButton and playButton are both
                                                // ImageButtons, so swapping their IDs here would
                                                // still compile and would silently bind each field
                                                // to the other view.
                                                ImageButton moreMenuButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.cardTwoMoreMenuImageButton);
                                                if(moreMenuButton != null) {
                                                    missingId = R.id.cardTwoPlayButton;
                                                    ImageButton playButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.cardTwoPlayButton);
                                                    if(playButton != null) {
                                                        missingId = R.id.cardTwoPlayProgressBar;
                                                        ProgressBar playProgress = (ProgressBar)ViewBindings.findChildViewById(view, R.id.cardTwoPlayProgressBar);
                                                        if(playProgress != null) {
                                                            missingId = R.id.cardTwoProgressBar;
                                                            ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(view, R.id.cardTwoProgressBar);
                                                            if(progress != null) {
                                                                missingId = R.id.cardTwoReservedImageView;
                                                                ImageView reservedImage = (ImageView)ViewBindings.findChildViewById(view, R.id.cardTwoReservedImageView);
                                                                if(reservedImage != null) {
                                                                    missingId = R.id.cardTwoSourceImageView;
                                                                    ImageView sourceImage = (ImageView)ViewBindings.findChildViewById(view, R.id.cardTwoSourceImageView);
                                                                    if(sourceImage != null) {
                                                                        missingId = R.id.cardTwoSubTitleTextView;
                                                                        TextView subTitle = (TextView)ViewBindings.findChildViewById(view, R.id.cardTwoSubTitleTextView);
                                                                        if(subTitle != null) {
                                                                            missingId = R.id.cardTwoTitleTextView;
                                                                            TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.cardTwoTitleTextView);
                                                                            if(title != null) {
                                                                                missingId = R.id.cardTwoTopTextView;
                                                                                TextView topText = (TextView)ViewBindings.findChildViewById(view, R.id.cardTwoTopTextView);
                                                                                if(topText != null) {
                                                                                    // The barrier must exist but is not kept: the result
                                                                                    // is only tested for null and no field stores it, so
                                                                                    // the binding exposes 18 views and one nested
                                                                                    // binding besides the root.
                                                                                    missingId = R.id.explicitImageBarrier;
                                                                                    if(((Barrier)ViewBindings.findChildViewById(view, R.id.explicitImageBarrier)) != null) {
                                                                                        // Reached only when all 20 lookups have succeeded;
                                                                                        // the arguments follow the constructor's parameter
                                                                                        // order, with ctaText and captionText going into cta
                                                                                        // and caption.
                                                                                        return new CardTwoBinding(((ConstraintLayout)view), addMusicImage, ctaText, captionText, cardView, displayableTag, downloadState, exclusivityText, explicitImage, headerTitle, imageView, moreMenuButton, playButton, playProgress, progress, reservedImage, sourceImage, subTitle, title, topText);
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
        // Reached when any lookup returned null. getResourceName turns missingId into its full
        // resource name, so a missing cardTwoPlayButton gives a message ending in
        // id/cardTwoPlayButton. getResourceName itself throws Resources.NotFoundException if the
        // view's resources do not know the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
