/*
 * Applies CardElevenItemUiState to a card in one of two ways: through a classic CardElevenBinding
 * or as Compose content. The view path sets the card width by list type, sets text and visibility
 * on each child, loads the main, background and source images, and tints the play button, progress
 * bar and live tag. It also wires clicks to shared companion lambdas, which pass stepData,
 * sourceStepData or the content DTO to the injected listeners. Two steps are posted so they run
 * after layout: the square-ratio switch and the progress bar resize. Image URL widths come from
 * cardWidth, which is computed once per holder.
 */
package app.multicontent.card

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import carousel.Card11
import app.cardstate.CardItemUiState
import app.cardstate.UiStateConfiguration
import app.content.ExternalStepData
import app.content.StepDataCallback
import imaging.ImageEffectTransformation
import app.moremenu.MoreMenuItemClickListener
import app.typography.ThemeHost
import app.ui.binding2.CardElevenBinding
import app.ui.binding2.CardEighteenBinding
import app.ui.binding2.ComposeCardBinding
import app.ui.progress.setVisible
import app.viewstyle.ViewStyler
import app.util3.buildSizedImageUrl
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.loadImageInternal
import com.sydarix.qub.toolbox.loadResourceImage
import com.sydarix.qub.toolbox.loadSvg
import com.sydarix.qub.toolbox.multicontent.carousel.view.CardElevenView
import com.sydarix.qub.toolbox.setTextOrHide
import com.sydarix.tvaplus.R
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

abstract class CardMultiViewHolder(
    itemView: View,
    private val moreMenuItemClickListener: MoreMenuItemClickListener?,
    private val onMultiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost
) : BaseViewHolder(itemView) {

    /**
     * getDimension returns pixels, so dividing by density turns the value back into dp, which is
     * then tripled. For example, a 120dp dimension at density 2 gives 240 / 2 * 3 = 360.
     */
    private var cardWidth: Int = run {
        val dpMultiplier: Float = itemView.context.resources.displayMetrics.density
        (itemView.context.resources.getDimension(R.dimen.card_multi_width) / dpMultiplier * 3).toInt()
    }
    /**
     * One third of cardWidth, truncated: 360 gives 120. This width is requested for the
     * square-cornered main image.
     */
    private var imageWidth: Int = (cardWidth * 0.33333334f).toInt()
    /**
     * 15 percent of cardWidth, requested for the rounded image: 360 gives 54.
     */
    private var roundedImageWidth: Int = (cardWidth * 0.15f).toInt()

    /**
     * -1 means unset for each colour, and the play button then keeps whatever tint it already has.
     * Any other value is a colour resource id, resolved through ContextCompat.
     */
    private fun applyBackgroundTint(
        binding: CardElevenBinding,
        uiState: CardItemUiState.CardElevenItemUiState
    ) {
        val playButton = binding.cardElevenPlayButton
        if (uiState.playButtonBackgroundColor != -1) {
            playButton.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, uiState.playButtonBackgroundColor)
                )
        }

        if (uiState.playButtonColor != -1) {
            playButton.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, uiState.playButtonColor)
                )
        }
    }


    /**
     * LIST always fills the parent. MOSAIC fills the parent on tablets and on phones uses the
     * screen width minus padding. Any other type leaves the current width untouched.
     */
    private fun applyWidthForType(uiState: CardItemUiState.CardElevenItemUiState) {
        val resources = itemView.context.resources
        when (uiState.contentListType) {
            ContentListTypeEnum.LIST -> {
                resetWidthToMatchParent()
            }
            ContentListTypeEnum.MOSAIC -> {
                if (resources.getBoolean(R.bool.isTablet)) {
                    resetWidthToMatchParent()
                } else {
                    applyHorizontalPadding()
                }
            }
            else -> {}
        }

    }

    /**
     * It checks the tablet flag again, so a call on a tablet changes nothing. For example, a 1080
     * px screen with 64 px of padding gives a 1016 px card.
     */
    private fun applyHorizontalPadding() {
        val resources = itemView.context.resources
        // set width to screen width minus the horizontal card padding
        if (!resources.getBoolean(R.bool.isTablet)) {
            val horizontalPadding = resources.getDimension(R.dimen.multi_content_carousel_horizontal_card_padding).toInt()
            val screenWidth = resources.displayMetrics.widthPixels

            itemView.layoutParams.width = screenWidth - horizontalPadding
        }
    }

    private fun resetWidthToMatchParent() {
        itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * This reads the play button's visibility, so it must run after bind has set that visibility.
     * The else branch clears the drawable so a recycled view doesn't keep the clock.
     */
    private fun applyPlayIcon(shouldShowTertiaryDrawable: Boolean, binding: CardElevenBinding) {
        // show clock icon only if no play button
        if (shouldShowTertiaryDrawable && binding.cardElevenPlayButton.visibility != View.VISIBLE) {
            val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_clock)
            binding.cardElevenTertiaryInfoTextView.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
        } else {
            binding.cardElevenTertiaryInfoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun applyIconTint(
        binding: CardElevenBinding,
        uiState: CardItemUiState.CardElevenItemUiState
    ) {
        // The background has a fixed priority: colour filter first, then the resource image, then
        // the URL image blurred.
        if (uiState.backgroundColor != -1) {
            // SRC_IN replaces the colour of every non-transparent pixel in the image with the
            // given colour and keeps the alpha.
            binding.cardElevenBackgroundImageView.setColorFilter(
                ContextCompat.getColor(itemView.context, uiState.backgroundColor), PorterDuff.Mode.SRC_IN
            )
        } else if (uiState.backgroundImage != -1) {
            loadResourceImage(
                binding.cardElevenBackgroundImageView,
                uiState.placeholderImage,
                uiState.backgroundImage
            )
        } else {
            // The blurred background is requested at the full cardWidth. AT_LEAST keeps the
            // decoded bitmap no smaller than the target before the effect transformation runs.
            loadImageInternal(
                binding.cardElevenBackgroundImageView,
                uiState.placeholderImage,
                buildSizedImageUrl(uiState.imageUrl, cardWidth),
                DownsampleStrategy.AT_LEAST,
                transformation = ImageEffectTransformation(30, 5)
            )
        }
    }

    /**
     * Switches the images of [binding] to a square ratio once the card is at least
     * [R.dimen.card_eleven_change_ratio_width] wide and the view defines no aspect ratio.
     */
    private fun applyChangeRatio(binding: CardElevenBinding) {
        val maxSize = binding.cardElevenImageView.resources.getDimension(R.dimen.card_eleven_change_ratio_width).toInt()
        val view = binding.root
        // Only a CardElevenView root exposes an aspect ratio. Any other root yields null, which
        // does not block the square switch.
        val imageAspectRatio: AspectRatioIdentifier? = (view as? CardElevenView)?.imageAspectRatio
        // Posting defers the width check until after layout. On a freshly bound view, width may
        // still be 0, and the square ratio would then be skipped.
        view.post { applySquareRatio(maxSize, view, binding, imageAspectRatio) }
    }

    /**
     * Applies (sets) State of whole view to [binding]
     *
     * @param binding - Binding, which will be updated
     * @param state - State, which will be used to configure view
     */
    fun bind(binding: CardElevenBinding, state: CardItemUiState.CardElevenItemUiState) {
        // Width is set first, from contentListType alone, on itemView's layout params.
        applyWidthForType(state)

        val primaryText =
            if (state.hasVideo)
                createTitleWithIcon(state.primaryInfo, R.drawable.ic_play_small)
            else
                state.primaryInfo

        binding.cardElevenPrimaryInfoTextView.run {
            text = primaryText
            // Visibility tests the raw primaryInfo, so a blank title stays hidden even when
            // hasVideo prepends the icon.
            visibility = if (state.primaryInfo.isNotBlank()) VISIBLE else GONE
        }

        with(binding.cardElevenSecondaryInfoTextView) { setTextOrHide(state.secondaryInfo) }
        val tertiaryView = binding.cardElevenTertiaryInfoTextView
        tertiaryView.setTextOrHide(state.tertiaryInfo)
        binding.cardElevenEpigraphTextView.setTextOrHide(state.epigraphText)
        binding.cardElevenExternalIcon.visibility = if (state.isLink) VISIBLE else GONE
        binding.cardElevenPlayButton.visibility = if (state.hasPlayButton) VISIBLE else GONE
        applyBackgroundTint(binding, state)

        // isImageRound picks the target view and the requested width together. With cardWidth 360,
        // a round image asks for 54 px and a square one for 120 px.
        val viewToUse =
            if (state.isImageRound) binding.cardElevenRoundedImageView
            else binding.cardElevenImageView

        val imageWidth =
            if (state.isImageRound) roundedImageWidth
            else this.imageWidth

        // All three image views get their visibility on every bind, so a recycled holder that
        // switches between round and square shows only the current image.
        binding.cardElevenRoundedImageView.visibility =
            if (state.isImageRound) VISIBLE
            else GONE

        binding.cardElevenRoundedBackgroundImageView.visibility =
            if (state.isImageRound) VISIBLE
            else GONE

        binding.cardElevenImageView.visibility =
            if (!state.isImageRound) VISIBLE
            else GONE

        // AT_MOST lets the decoded image be smaller than the requested size but not larger.
        loadImageInternal(
            viewToUse,
            state.placeholderImage,
            buildSizedImageUrl(state.imageUrl, imageWidth),
            DownsampleStrategy.AT_MOST
        )

        val sourceImageView = binding.cardElevenSourceImageView

        applyIconTint(binding, state)
        applyChangeRatio(binding)

        val isSourceImageUrlNotBlank = state.sourceImageUrl.isNotBlank()
        if (isSourceImageUrlNotBlank) {
            loadSvg(sourceImageView.context, state.sourceImageUrl, sourceImageView)
            sourceImageView.visibility = VISIBLE
        } else {
            sourceImageView.visibility = View.GONE
        }

        with(binding.cardElevenImageView) {
            // -1 means no margin. A set margin becomes equal padding on all four sides, but only
            // on cardElevenImageView, even when isImageRound hides that view.
            if (state.imageMargin != -1) {
                ViewStyler.setImagePadding(
                    state.imageMargin,
                    state.imageMargin,
                    state.imageMargin,
                    state.imageMargin,
                    this
                )
            }
        }
        with(binding.cardElevenProgressBar) {
            setVisible(state.progress)
            progress = state.progress

            // progressColor -1 leaves the bar's existing tint in place.
            if (state.progressColor != -1) {
                progressTintList = ContextCompat.getColor(itemView.context, state.progressColor)
                    .let(ColorStateList::valueOf)
            }
        }
        applyPlayIcon(state.shouldShowTertiaryDrawable, binding)

        // The runnable reads the root width after layout and sets the bar to a third of it. For
        // example, a 900 px root gives a 300 px bar.
        binding.root.post(resizeProgressBar(binding))

        binding.cardElevenReservedImageView.visibility = if (state.isReserved) VISIBLE else GONE
        // The exclusivity text shows exactly when hasPermission is false.
        binding.cardElevenExclusivityTextView.visibility = if (!state.hasPermission) VISIBLE else GONE

        val liveView = binding.cardElevenDirectTagTextView
        // For a live item, the tag takes its background from tagButtonBackgroundColor, and
        // tagTextColor colours both the text and the start drawable.
        if (state.isLive) {
            liveView.visibility = VISIBLE
            ViewStyler.setBackgroundTint(
                liveView,
                ContextCompat.getColor(itemView.context, state.tagButtonBackgroundColor)
            )
            ViewStyler.setTextColor(
                liveView,
                ContextCompat.getColor(itemView.context, state.tagTextColor)
            )
            ViewStyler.setStartDrawableTint(
                liveView,
                ContextCompat.getColor(itemView.context, state.tagTextColor)
            )
        } else {
            liveView.visibility = GONE
        }

        val moreMenuButton = binding.cardElevenMoreMenuImageButton
        // Both conditions are required, because onMoreMenuClick casts uiStateConfiguration to
        // ContentConfiguration.
        if (state.hasMoreMenu && state.uiStateConfiguration is UiStateConfiguration.ContentConfiguration ) {
            moreMenuButton.visibility = VISIBLE
            moreMenuButton.setOnClickListener { onMoreMenuClick(this, state, it) }
        } else {
            // INVISIBLE keeps the button's space in the layout. The no-op listener replaces any
            // handler left from an earlier bind.
            moreMenuButton.visibility = INVISIBLE
            moreMenuButton.setOnClickListener { onNoOpClick(it) }
        }

        // A primary click sends stepData. A click on the source image sends sourceStepData.
        binding.contentContainer.setOnClickListener { onPrimaryClick(this, state, it) }
        // When sourceStepData is an ExternalStepData, the source image click does nothing. Any
        // other source data is passed to the content listener.
        if (state.sourceStepData !is ExternalStepData) {
            sourceImageView.setOnClickListener { onSecondaryClick(this, state, it) }
        } else {
            sourceImageView.setOnClickListener { onNoOpClick(it) }
        }

        // A tertiaryStyle of 0 or less falls back to the default tertiary text appearance.
        if (state.tertiaryStyle > 0) {
            tertiaryView.setTextAppearance(state.tertiaryStyle)
        } else {
            tertiaryView.setTextAppearance(R.style.OtherMultiContentCardTertiary)
        }
    }

    /**
     * Sets (Inflates) new content to [binding]
     *
     * @param binding - Binding, to which content state will be inflated
     * @param state - State, which will be used to compose view into binding
     *
     */
    fun bind(binding: ComposeCardBinding, state: CardItemUiState.CardElevenItemUiState) {
        // setContent replaces the composition on each bind. Card11 gets the state and both
        // listeners directly, so none of the view-based setup runs on this path.
        binding.root.setContent {
            themeProvider.ProvideContent {
                Card11(
                    state = state,
                    moreMenuListener = moreMenuItemClickListener,
                    onMultiContentClickListener = onMultiContentClickListener
                )
            }
        }
    }

    /**
     * Two leading spaces are added and the drawable span covers only index 0, so the icon replaces
     * the first space and the second separates it from the title. For example, "News" becomes "
     * News" with the icon over span 0..1.
     */
    private fun createTitleWithIcon(textViewText: String, @DrawableRes icon: Int): SpannableStringBuilder {
        val text = "  $textViewText"
        val builder: SpannableStringBuilder = SpannableStringBuilder(text)
        val span = CenteredDrawableSpan(
            itemView.context,
            icon
        )
        builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return builder
    }

    /**
     * The click handlers take the holder and state as arguments instead of capturing them, so one
     * lambda instance serves every holder.
     */
    companion object {
        private val onNoOpClick = { _: View -> }

        private val onPrimaryClick = { holder: CardMultiViewHolder, viewState: CardItemUiState.CardElevenItemUiState, _: View -> holder.onMultiContentClickListener.accept(viewState.stepData) }

        private val onSecondaryClick = { holder: CardMultiViewHolder, viewState: CardItemUiState.CardElevenItemUiState, _: View -> holder.onMultiContentClickListener.accept(viewState.sourceStepData) }

        /**
         * A null moreMenuItemClickListener turns this click into a no-op.
         */
        private val onMoreMenuClick = { holder: CardMultiViewHolder, viewState: CardItemUiState.CardElevenItemUiState, _: View -> holder.moreMenuItemClickListener?.onMoreMenuItemClick((viewState.uiStateConfiguration as UiStateConfiguration.ContentConfiguration).contentDto) }

        /**
         * Each call returns a new Runnable bound to one binding. requestLayout is needed because
         * changing layoutParams.width alone doesn't trigger a new measure.
         */
        private val resizeProgressBar = { bind: CardElevenBinding ->
            Runnable { bind.cardElevenProgressBar.apply { layoutParams.width = bind.root.width / 3; requestLayout() } }
        }

        /**
         * Returns early when the laid-out view is narrower than the threshold or an aspect ratio
         * is set. Otherwise the main and background images both get the squareImageRatio string as
         * their ConstraintLayout dimensionRatio. For example, with a 600 px threshold, a 720 px
         * wide view switches to square. The casts require both views to use ConstraintLayout
         * params.
         */
        private fun applySquareRatio(
            imageWidth: Int,
            view: View,
            bind: CardElevenBinding,
            imageAspectRatio: AspectRatioIdentifier?
        ) {
            if (view.width < imageWidth || imageAspectRatio != null) {
                return
            }

            val ratioString = bind.cardElevenImageView.resources.getString(R.string.squareImageRatio)
            bind.cardElevenImageView.apply {
                // Reassigning layoutParams, rather than only changing a field, makes the view
                // request a new layout.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = ratioString
                }
            }
            bind.cardElevenBackgroundImageView.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = ratioString
                }
            }
        }

        /**
         * Same width and aspect-ratio checks and the same square ratio as applySquareRatio,
         * applied to the CardEighteenBinding's cardImageView and backgroundImageView.
         */
        private fun applyEighteenSquareRatio(
            imageWidth: Int,
            view: View,
            bind: CardEighteenBinding,
            imageAspectRatio: AspectRatioIdentifier?
        ) {
            if (view.width < imageWidth || imageAspectRatio != null) {
                return
            }

            val ratioString = bind.cardImageView.resources.getString(R.string.squareImageRatio)
            bind.cardImageView.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = ratioString
                }
            }
            bind.backgroundImageView.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = ratioString
                }
            }
        }

    }
}
