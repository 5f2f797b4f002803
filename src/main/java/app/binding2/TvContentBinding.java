/*
 * Exposes the twenty-one views of one layout as public final fields, plus a public
 * VideoParentViewModel slot. The views are two recycler lists, several image and text views, a
 * flexbox tag layout, a motion layout, an action button, a progress bar, a Compose host and a
 * sponsors layout. The constructor forwards root and bindingComponent to ViewDataBinding and then
 * copies each view argument into its field in declaration order. Being abstract, the class leaves
 * observing and binding to subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.videoparent.VideoParentViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.sydarix.pfu.tvessentials.widget.StatefulMotionLayout;
import com.sydarix.pfu.tvessentials.widget.button.ActionProgressButton;
import com.sydarix.pfu.tvessentials.widget.rv.TvHorizontalRv;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.qub.toolbox.sponsors.SponsorsLayout;

public abstract class TvContentBinding extends androidx.databinding.ViewDataBinding {

    public final TvVerticalRv verticalList;

    public final TvHorizontalRv horizontalList;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView descriptionView;

    public final AppCompatTextView captionView;

    public final FlexboxLayout tagsLayout;

    public final AppCompatImageView badgeView;

    /**
     * Typed as plain View, so callers get only the View API and must cast to reach anything more
     * specific.
     */
    public final View dividerView;

    public final StatefulMotionLayout motionLayout;

    public final ActionProgressButton actionButton;

    public final AppCompatImageView logoView;

    public final ProgressBar progressBar;

    public final AppCompatTextView labelView;

    public final ConstraintLayout rootLayout;

    /**
     * ComposeView lets Compose UI sit inside this classic view tree; this class only holds the
     * reference and sets no content.
     */
    public final ComposeView composeView;

    public final AppCompatTextView infoView;

    public final AppCompatTextView ratingView;

    public final SponsorsLayout sponsorsLayout;

    public final AppCompatTextView footerView;

    /**
     * Starts null because the constructor never assigns it; it is public and mutable, and this
     * class never reads it.
     */
    public VideoParentViewModel viewModel;

    public TvContentBinding(
            final Object bindingComponent,
            final View root,
            final TvVerticalRv verticalList,
            final TvHorizontalRv horizontalList,
            final AppCompatImageView iconView,
            final AppCompatTextView titleView,
            final AppCompatTextView subtitleView,
            final AppCompatTextView descriptionView,
            final AppCompatTextView captionView,
            final FlexboxLayout tagsLayout,
            final AppCompatImageView badgeView,
            final View dividerView,
            final StatefulMotionLayout motionLayout,
            final ActionProgressButton actionButton,
            final AppCompatImageView logoView,
            final ProgressBar progressBar,
            final AppCompatTextView labelView,
            final ConstraintLayout rootLayout,
            final ComposeView composeView,
            final AppCompatTextView infoView,
            final AppCompatTextView ratingView,
            final SponsorsLayout sponsorsLayout,
            final AppCompatTextView footerView
    ) {
        // The superclass is initialised first, as Java requires, so the view fields are still
        // unset while ViewDataBinding's constructor runs.
        super(15, root, bindingComponent);
        // Arguments are stored purely by position with no null checks, so swapping two same-typed
        // views such as titleView and subtitleView would still compile but bind the wrong widgets.
        this.verticalList = verticalList;
        this.horizontalList = horizontalList;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.captionView = captionView;
        this.tagsLayout = tagsLayout;
        this.badgeView = badgeView;
        this.dividerView = dividerView;
        this.motionLayout = motionLayout;
        this.actionButton = actionButton;
        this.logoView = logoView;
        this.progressBar = progressBar;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.infoView = infoView;
        this.ratingView = ratingView;
        this.sponsorsLayout = sponsorsLayout;
        this.footerView = footerView;
    }

}
