/*
 * Binds an audio card row from one of two inputs: raw MultiContentData through bind, which acts
 * only on Audio items, or a prepared CardTwoItemUiState through bindState. Both paths turn the
 * card image into a 60dp transparent square and send every text line through setTextOrHide. The
 * style stored by setStyle is read later by loadSourceImage, so setStyle has to run first for a
 * source icon to appear. When a state is multi-column, applyLayout restyles the root with a width
 * cap, margins and a background. Callers can also reach individual views through the getters and
 * adjust them directly.
 */
package app.ui.cardtwo

import clicklisteners.TaggedClickListener
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.content.StepDataCallback
import app.download.DownloadSource
import app.moremenu.MoreMenuItemClickListener
import app.ui.binding2.CardTwoBinding
import app.util3.buildSizedImageUrl
import app.util3.increaseViewHitArea as increaseTouchArea
import app.util3.setHeightDp
import app.util3.applyMarginsPx
import app.util3.setPaddingAll
import app.util3.setWidthDp
import app.viewstyle.ViewStyler
import app.widgets.animateColor
import app.widgets.setTextColorHighlighted
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.StyleDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.bindDownloadState
import com.sydarix.qub.toolbox.calculateRatioSize
import com.sydarix.qub.toolbox.gallaNia.DimensionRatio
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import app.cardstate.CardItemUiState
import app.cardstate.UiStateConfiguration
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.qub.toolbox.setTextOrHide
import com.sydarix.tvaplus.R
import androidx.annotation.Keep

/**
 * The holder keeps direct references to the binding's views, so the binding methods and the public
 * getters work on the same instances. Both listeners are optional and are only used through safe
 * calls, so a null listener makes that click do nothing.
 */
@Keep
class CardTwoViewHolder(
    private val binding: CardTwoBinding,
    private val onMultiContentClickListener: StepDataCallback? = null,
    private val moreMenuItemClickListener: MoreMenuItemClickListener? = null
) : BaseViewHolder(binding.root) {

    private var active = true

    private val cardView: CardView = binding.cardView
    private val imageView: ImageView = binding.imageView
    private val playButton: ImageButton = binding.playButton
    private val progressBar: ProgressBar = binding.progress
    private val playProgressBar: ProgressBar = binding.playProgress
    private val headerTitleView: TextView = binding.headerTitle
    private val topTextView: TextView = binding.topText
    private val titleView: TextView = binding.title
    private val subTitleView: TextView = binding.subTitle
    private val captionView: TextView = binding.caption
    private val moreMenuButton: ImageButton = binding.moreMenuButton
    private val exclusivityView: TextView = binding.exclusivityText
    private val reservedImage: ImageView = binding.reservedImage
    private val explicitImage: ImageView = binding.explicitImage
    private val addMusicImage: ImageView = binding.addMusicImage
    private val displayableTagView: TextView = binding.displayableTag
    private val ctaTextView: TextView = binding.cta
    private val sourceImage: ImageView = binding.sourceImage
    private val downloadStateLayout = binding.downloadState
    private val downloadStateImage: ImageView = downloadStateLayout.stateImage
    private val downloadStateProgressBar: ProgressBar = downloadStateLayout.progressBar

    /**
     * Set only by setStyle and null until then. While it is null, loadSourceImage draws no source
     * icon.
     */
    private var style: StyleDto? = null

    // Width of the source tag icon, scaled for the current screen
    private val tagIconWidth: Int by lazy {
        // Resolved on first access and cached for the holder's lifetime; only loadSourceImage
        // reads it.
        calculateRatioSize(itemView.context,
            itemView.context.resources.getDimension(
                R.dimen.tag_icon_width
            )
        )
    }

    /**
     * Every new holder starts with a square image and the standard subtitle line limit;
     * setImageRatio and setMaxLines can change both later.
     */
    init {
        setImageRatio(DimensionRatio.RATIO_1_1)
        setMaxLines(R.integer.card_two_standard_max_lines)
    }

    /**
     * Items that are not MultiContentData, have no itemType, or have any type other than Audio
     * leave the views untouched, so a recycled holder keeps whatever it showed before.
     */
    override fun bind(item: Any?, position: Int) {
        (item as? MultiContentData)?.let {
            it.itemType?.let { type ->
                when(type) {
                    ItemType.Audio -> {
                        bindData(it)
                    }
                    else -> {}

                }
            }
        }
    }

    /**
     * Renders a prepared UI state in a fixed order. Later steps can override earlier ones: the add
     * button hides the more-menu button, and multi-column layout hides the subtitle.
     */
    fun bindState(state: CardItemUiState.CardTwoItemUiState) {
        with(binding) {
            headerTitle.setTextOrHide(state.headerTitle)
            title.setTextOrHide(state.title)
            subTitle.setTextOrHide(state.subTitle)
            caption.setTextOrHide(state.captionText)
            topText.setTextOrHide(state.topText)

            // -1 means there is no button. Any other value is used as a string resource id, and
            // the CTA is shown with that text.
            if (state.buttonText != -1) {
                cta.isVisible = true
                cta.text = itemView.context.getString(state.buttonText)
            } else {
                cta.isVisible = false
            }
            playButton.isVisible = state.hasPlayButton
            moreMenuButton.isVisible = state.hasMoreMenu

            // The card becomes a 60x60dp transparent square with no shadow, shifted slightly left
            // by a 0.4 horizontal bias. The cast requires the card's params to be ConstraintLayout
            // params.
            cardView.apply {
                setCardBackgroundColor(Color.TRANSPARENT)
                setWidthDp(60)
                setHeightDp(60)
                cardElevation = 0f
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = 0.4f
                }
            }

            imageView.isVisible = state.imageUrl.isNotBlank()
            ViewStyler.setImageVisible(state.isExplicit, explicitImage)
            explicitImage.isVisible = state.isExplicit
            when {
                // A blank URL hides the image and loads nothing. Otherwise the URL goes through
                // buildSizedImageUrl with 1080 and loads with the state's placeholder.
                state.imageUrl.isNotBlank() -> {
                    imageView.isVisible = true
                    imageView.loadImage(
                        buildSizedImageUrl(state.imageUrl, 1080),
                        state.placeholderImage
                    )
                }
                else -> imageView.isVisible = false
            }

            // The bar shows only for progress above zero: 0 hides it, while 35 shows it filled to
            // 35.
            playProgress.apply {
                val progress = state.progress
                this.progress = progress
                isVisible = progress > 0
            }

            // Multi-column cards get the narrower layout, which reserves very_large_spacing from
            // the screen width.
            if (state.isMultiColumn) {
                applyLayout(false)
            }

            // The add icon replaces the more-menu button. Its resource id is also stored as the
            // view's tag.
            if (state.hasAddButton) {
                addMusicImage.apply {
                    isVisible = true
                    setImageResource(state.addButtonIcon)
                    tag = state.addButtonIcon
                }
                moreMenuButton.isVisible = false
            } else {
                addMusicImage.isVisible = false
            }

            ViewStyler.setExclusivityTextVisible(state.hasPermission, exclusivityText)

            // A non-blank tag is shown with the background and text colors from the state's color
            // resource ids; a blank tag hides the view.
            if (state.tag.isNotBlank()) {
                displayableTag.apply {
                    text = state.tag
                    isVisible = true
                    ViewStyler.setBackgroundTint(
                        this,
                        ContextCompat.getColor(
                            itemView.context,
                            state.tagButtonBackgroundColor
                        )
                    )
                    ViewStyler.setTextColor(
                        this,
                        ContextCompat.getColor(
                            itemView.context,
                            state.tagTextColor
                        )
                    )
                }
            } else {
                displayableTag.isVisible = false
            }

            // The cast requires a ContentConfiguration; any other configuration type throws
            // ClassCastException here, before either listener is set.
            val configuration = state.uiStateConfiguration as UiStateConfiguration.ContentConfiguration
            // Each bind replaces the listener, so the click always refers to the content of the
            // most recent bind.
            moreMenuButton.setOnClickListener {
                moreMenuItemClickListener?.onMoreMenuItemClick(configuration.contentDto)
            }
            itemView.setOnClickListener(TaggedClickListener(2, this@CardTwoViewHolder, state))
        }
    }

    /**
     * Only stores the style; it takes effect at the next loadSourceImage call.
     */
    fun setStyle(style: StyleDto?) {
        this.style = style
    }

    /**
     * Switches the title between the primary color and the default card title color.
     */
    fun setTitleHighlighted(shouldHighlight: Boolean) {
        this.titleView.setTextColorHighlighted(
            R.color.primary,
            R.color.card_two_title_text_color,
            shouldHighlight
        )
    }

    /**
     * Unlike bindState, this raw-data path always hides the image and always shows the play
     * button, and it passes no top text.
     */
    private fun bindContentData(data: MultiContentData) {
        cardView.apply {
            setCardBackgroundColor(Color.TRANSPARENT)
            setWidthDp(60)
            setHeightDp(60)
            cardElevation = 0f
        }
        imageView.isVisible = false
        playButton.isVisible = true

        bindTexts(
            data.headerTitle,
            null,
            data.title,
            data.subTitle,
            data.thirdLine
        )

        // Progress is converted to Double for animateColor and truncated back to Int for the bar.
        // With no contentDto or no progress, the bar keeps its previous value.
        data.contentDto?.progress?.toDouble()?.let {
            this.playProgressBar.progress = it.toInt()
            this.playProgressBar.animateColor(it)
        }

        setExclusivity(data.isGranted)
    }

    /**
     * Reached from bind only for Audio items.
     */
    private fun bindData(data: MultiContentData) {
        bindContentData(data)
        bindDisplayableTag(data.contentDto)
    }

    /**
     * Restyles the row for multi-column grids; the only caller passes false, so the
     * very_large_spacing margin applies.
     */
    private fun applyLayout(isFullScreenWidth: Boolean) {
        val resources = itemView.context.resources
        val widthPixels = resources.displayMetrics.widthPixels

        val marginLayoutDimension = if (isFullScreenWidth) {
            resources.getDimension(R.dimen.large_spacing)
        } else {
            resources.getDimension(R.dimen.very_large_spacing)
        }
        // For example, a 1080px-wide screen minus a 48px margin gives a maxWidth of 1032px.
        val parentWidth = widthPixels - marginLayoutDimension.toInt()

        (itemView as? ConstraintLayout)?.apply {
            maxWidth = parentWidth
            applyMarginsPx(
                topMarginPx = resources.getDimension(R.dimen.six_dp_spacing).toInt(),
                bottomMarginPx = resources.getDimension(R.dimen.six_dp_spacing).toInt()
            )
            setPadding(
                resources.getDimension(R.dimen.extra_small_spacing).toInt(),
                resources.getDimension(R.dimen.extra_small_spacing).toInt(),
                0,
                resources.getDimension(R.dimen.extra_small_spacing).toInt()
            )
            setBackgroundResource(R.drawable.bg_multi_column_item)
        }

        cardView.apply {
            radius = resources.getDimension(R.dimen.multi_column_item_radius)
            applyMarginsPx(leftMarginPx = 0)
        }

        // The title margin depends on the download layout's visibility at the moment this runs, so
        // a later bindDownloadState does not adjust it.
        titleView.applyMarginsPx(
            leftMarginPx = if (downloadStateLayout.root.isVisible)
                resources.getDimension(R.dimen.small_spacing).toInt()
            else
                resources.getDimension(R.dimen.multi_column_text_margin_start).toInt()
        )
        downloadStateLayout.root.applyMarginsPx(
            leftMarginPx = resources.getDimension(R.dimen.multi_column_text_margin_start).toInt()
        )
        captionView.applyMarginsPx(
            leftMarginPx = resources.getDimension(R.dimen.multi_column_text_margin_start).toInt()
        )

        // This hides the subtitle even when state.subTitle has text, because bindState sets the
        // subtitle before it calls this.
        subTitleView.isVisible = false
        captionView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.multi_column_caption_text_size)
        )
        moreMenuButton.apply {
            setPaddingAll(resources.getDimension(R.dimen.small_spacing).toInt())
            increaseTouchArea()
        }
    }

    /**
     * A null contentDto or a blank tag hides the view. The typology colors are applied whether or
     * not the tag is visible.
     */
    fun bindDisplayableTag(contentDto: ContentDto?) {
        displayableTagView.run {
            isVisible = (!contentDto?.displayableTag.isNullOrBlank())
            text = contentDto?.displayableTag
            val backgroundColor =
                ViewStyler.getBackgroundColorRes(contentDto?.typology)
            ViewStyler.setBackgroundTint(this, ContextCompat.getColor(itemView.context, backgroundColor))
            val textColor = ViewStyler.getTextColorRes(contentDto?.typology)
            ViewStyler.setTextColor(this, ContextCompat.getColor(itemView.context, textColor))
        }
    }

    fun setExclusivity(isGranted: Boolean) {
        ViewStyler.setExclusivityTextVisible(isGranted, exclusivityView)
    }

    /**
     * Does nothing unless the stored style enables card 2 sources and a source is given;
     * ViewStyler handles hideSources and the placeholder.
     */
    fun loadSourceImage(
        sourceUrl: String,
        contentId: String?,
        source: String?,
        hideSources: List<String>
    ) {
        if (style?.isCard2SourceVisible == true && source != null) {
            ViewStyler.loadSourceImage(
                source,
                sourceUrl,
                contentId,
                sourceImage,
                tagIconWidth,
                hideSources,
                R.drawable.placeholder_source
            )
        }
    }

    /**
     * Every parameter defaults to null, so an omitted text reaches setTextOrHide as null as well.
     */
    fun bindTexts(
        headerTitle: String? = null,
        topText: String? = null,
        title: String? = null,
        subTitle: String? = null,
        caption: String? = null
    ) {
        headerTitleView.setTextOrHide(headerTitle)
        topTextView.setTextOrHide(topText)
        titleView.setTextOrHide(title)
        subTitleView.setTextOrHide(subTitle)
        captionView.setTextOrHide(caption)
    }

    /**
     * These getters expose internal views so that callers can restyle them directly.
     */
    fun getCaptionView(): TextView {
        return captionView
    }

    fun getCardView(): CardView {
        return cardView
    }

    fun getExclusivityView(): TextView {
        return exclusivityView
    }

    fun getImageView(): ImageView {
        return imageView
    }

    fun getMoreMenuButton(): ImageButton {
        return moreMenuButton
    }

    fun getProgressBar(): ProgressBar {
        return progressBar
    }

    fun getReservedImage(): ImageView {
        return reservedImage
    }

    /**
     * The content is used as a DownloadSource key. Content that is not a DownloadSource, or a null
     * map, passes a null state on. The four-argument call resolves to the imported toolbox
     * function, not to this method.
     */
    fun bindDownloadState(contentDto: ContentDto?, downloadStates: Map<DownloadSource, DownloadState>?) {
        val state = downloadStates?.get(contentDto as? DownloadSource)
        bindDownloadState(
            downloadStateLayout.root,
            downloadStateProgressBar,
            downloadStateImage,
            state
        )
    }

    /**
     * Does nothing when the card's params are not ConstraintLayout params.
     */
    fun setImageRatio(ratio: DimensionRatio) {
        (cardView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.dimensionRatio = ratio.value
        }
    }

    /**
     * The resource must be an integer resource, and it limits only the subtitle's line count.
     */
    fun setMaxLines(maxLinesResId: Int) {
        subTitleView.maxLines = itemView.context.resources.getInteger(maxLinesResId)
    }

    companion object {
        /**
         * Static, so it takes the holder explicitly. It forwards the state's step data to that
         * holder's callback and does nothing when no callback was given.
         */
        @JvmStatic
        fun onItemClick(holder: CardTwoViewHolder, state: CardItemUiState.CardTwoItemUiState, view: View) = with(holder) {
                onMultiContentClickListener?.accept(state.stepData)
        }
    }
}
