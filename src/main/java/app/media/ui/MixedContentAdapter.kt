package app.media.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.multicontent.viewholder.CardTenViewHolder
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.DateFormatter
import com.sydarix.qub.toolbox.gallaNia.DimensionRatio
import com.sydarix.qub.toolbox.seeAll.SeeAllMode
import com.sydarix.tvaplus.R
import content.getImageUrl
import app.ui.binding2.CardTwoBinding
import databinding.ItemCardSevenHorizontalBinding
import app.ui.binding2.ItemCardTenBinding
import app.download.DownloadSource
import app.feature.MoreMenuFeature
import features.FeatureChecker
import kotlinx.coroutines.launch
import app.paging.LoadStateListener
import lock.applyLockVisibility
import mapping.toPresentation
import app.moremenu.MoreMenuItemClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.permission.PermissionGroupChecker
import app.player.PlayerEventsViewModel
import progressbar.updateProgressVisibility
import app.typography.ThemeHost
import app.time.TimeFormatter
import app.videoads.VideoAdParameters
import app.videoads.VideoDialogLauncher
import videodetails.getDisplayTitle
import viewholders.CardSevenHorizontalViewHolder
import app.ui.cardtwo.CardTwoViewHolder
import app.ui.cardtwo.EmptyViewHolder

class MixedContentAdapter(
    context: Context?,
    private val onClickListener: ContentVisitor,
    private val moreMenuItemClickListener: MoreMenuItemClickListener? = null,
    loadStateListener: LoadStateListener,
    private val featureFlagService: FeatureChecker,
    permissionService: PermissionGroupChecker,
    lifecycleOwner: LifecycleOwner,
    private val themeProvider: ThemeHost,
    inDownloadOnlyMode: Boolean = false,
    private val seeAllMode: SeeAllMode = SeeAllMode.DEFAULT,
) : CardContentAdapter(
    context,
    loadStateListener,
    permissionService,
), KoinComponent {

    /**
     * Koin resolves this lazily on first use. The init block uses it right away, so it resolves
     * during construction.
     */
    private val downloadViewModel by inject<PlayerEventsViewModel>()
    private var downloadStates: Map<DownloadSource, DownloadState>? = null
    private val adContainer by inject<AdContainer>()

    init {
        downloadViewModel.getDownloadStates().observe(lifecycleOwner) { map ->
            setDownloadStates(map)
        }

        // Content changes refresh a row only in download-only mode. In other modes they are
        // ignored.
        downloadViewModel.getContentChanges().observe(lifecycleOwner) { content ->
            if (inDownloadOnlyMode) {
                refreshContent(lifecycleOwner.lifecycle, content.getContentId())
            }
        }

        // A refresh request rebinds every row, not just the changed ones.
        downloadViewModel.getRefreshRequests().observe(lifecycleOwner) {
            notifyDataSetChanged()
        }

        // After every load state change, hand the loaded contents to the download view model
        lifecycleOwner.lifecycleScope.launch {
            loadStateFlow.collect {
                // Items not yet loaded by paging come back as null and are dropped. Only loaded
                // contents reach the view model.
                val contentDtoIds = snapshot().toList().filterNotNull()

                // When nothing is loaded yet, the view model is not initialized, so an empty list
                // is never passed.
                if (contentDtoIds.isNotEmpty()) {
                    downloadViewModel.initialize(contentDtoIds, lifecycleOwner)
                }
            }
        }
    }

    /**
     * The whole list is rebound because every audio card reads its download state from this map.
     * The map stays null until the first emission.
     */
    private fun setDownloadStates(downloadStates: Map<DownloadSource, DownloadState>) {
        this.downloadStates = downloadStates
        notifyDataSetChanged()
    }

    private fun isTypologyAvailable(typology: TypologyEnum): Boolean = featureFlagService.isFeatureEnabled(
        MoreMenuFeature(typology)
    )

    /**
     * The more menu shows only when a listener was supplied and the feature flag for that typology
     * is on.
     */
    private fun isTypologyVisible(typology: TypologyEnum) =
        moreMenuItemClickListener != null && isTypologyAvailable(typology)

    private fun bindVideoItem(holder: CardTwoViewHolder, position: Int) {
        val video = getItem(position) as VideoDto

        bindPermissions(holder, video)

        val imageRatio = DimensionRatio.RATIO_16_9
        holder.setImageRatio(imageRatio)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_video,
            video.getImages(),
            AspectRatioIdentifier.AR16x9,
            imageRatio
        )

        bindContent(holder, video)

        holder.bindTexts(
            title = video.getDisplayTitle(holder.itemView.context),
            subtitle = video.getSecondaryLabel()
        )

        // Missing progress counts as 0.0. The bar value is the truncated integer, so for example
        // 42.9 shows as 42.
        val progress = video.getProgress() ?: 0.0
        holder.getProgressBar().progress = progress.toInt()
        updateProgressVisibility(
            holder.getProgressBar(),
            progress
        )

        holder.itemView.setOnClickListener { onClickListener.onVideoClicked(video) }

        // INVISIBLE rather than GONE keeps the button's space, so the card layout stays the same
        // whether or not the menu shows.
        holder.getMoreMenuButton().visibility =
            if (!isTypologyVisible(video.getTypology())) View.INVISIBLE else View.VISIBLE
        holder.getMoreMenuButton().setOnClickListener { moreMenuItemClickListener?.onMoreMenuClicked(video) }
    }

    private fun bindVideoShowItem(holder: CardTwoViewHolder, position: Int) {
        val video = getItem(position) as VideoParentDto

        val imageRatio = DimensionRatio.RATIO_16_9
        holder.setImageRatio(imageRatio)
        // In DEFAULT mode a non-empty showcase image is preferred. Every other mode, or an empty
        // or null showcase, falls back to the regular images.
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_video,
            if (seeAllMode == SeeAllMode.DEFAULT && !video.getShowCaseImage().isNullOrEmpty()) video.getShowCaseImage() else video.getImages(),
            AspectRatioIdentifier.AR16x9,
            imageRatio
        )

        bindPermissions(holder, video)

        bindContent(holder, video)

        holder.bindTexts(
            title = video.getTitle()
        )

        holder.itemView.setOnClickListener { onClickListener.onVideoShowClicked(video) }

        holder.getMoreMenuButton().visibility =
            if (!isTypologyVisible(video.getTypology())) View.INVISIBLE else View.VISIBLE
        holder.getMoreMenuButton().setOnClickListener {
            moreMenuItemClickListener?.onMoreMenuClicked(video)
        }
    }

    private fun bindVideoStreamItem(holder: CardTwoViewHolder, position: Int) {
        val video = getItem(position) as VideoStreamDto

        bindPermissions(holder, video)

        val imageRatio = DimensionRatio.RATIO_16_9
        holder.setImageRatio(imageRatio)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_video,
            video.getImages(),
            AspectRatioIdentifier.AR16x9,
            imageRatio
        )

        bindContent(holder, video)

        holder.bindTexts(
            title = video.getTitle()
        )

        holder.itemView.setOnClickListener { onClickListener.onVideoStreamClicked(video) }

        // Video streams never offer the more menu.
        holder.getMoreMenuButton().visibility = View.INVISIBLE
    }

    private fun playAudioStream(context: Context, audioStream: AudioStreamDto) {
        // A preroll ad is shown first. The stream click is forwarded only from the completion
        // callback.
        VideoDialogLauncher.showPreroll(
            null,
            VideoAdParameters(audioStream.getSlug(), audioStream.getTypology(), audioStream.getAdUnit())
        ) {
            onClickListener.onAudioStreamClicked(audioStream)
        }
    }

    private fun bindAudioItem(holder: CardTwoViewHolder, position: Int) {
        val audio = getItem(position) as AudioDto

        holder.setImageRatio(DimensionRatio.RATIO_1_1)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_podcast,
            audio.getImages()
        )

        bindPermissions(holder, audio)

        bindContent(holder, audio)

        // A missing duration becomes 0, which still formats but is hidden below.
        val duration = audio.getDuration() ?: 0L
        // The title is highlighted when this audio is the one currently playing.
        holder.setTitleHighlighted(downloadViewModel.isPlaying(audio))
        holder.bindTexts(
            title = audio.getLabel(),
            subtitle = audio.getShowName(),
            caption = TimeFormatter.formatElapsed(duration)
        )
        // The caption shows only for a positive duration, so a missing or zero length leaves no
        // "0:00"-style label.
        holder.getCaptionView().visibility = if (duration > 0) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener { onClickListener.onAudioClicked(audio) }

        holder.getMoreMenuButton().visibility =
            if (!isTypologyVisible(audio.getTypology())) View.INVISIBLE else View.VISIBLE
        holder.getMoreMenuButton().setOnClickListener { moreMenuItemClickListener?.onMoreMenuClicked(audio) }

        // This may receive null before the first download state map arrives.
        holder.bindDownloadState(audio, downloadStates)

        // When progress is null the bar is not touched here.
        audio.getProgress()?.toDouble()?.also { progress ->
            holder.getProgressBar().progress = progress.toInt()
            updateProgressVisibility(
                holder.getProgressBar(),
                progress
            )
        }
    }

    private fun bindTelraFenItem(holder: CardTwoViewHolder, position: Int) {
        val telraFen = getItem(position) as TelraFenDto

        holder.setImageRatio(DimensionRatio.RATIO_1_1)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_podcast,
            telraFen.getImages()
        )

        bindPermissions(holder, telraFen)

        bindContent(holder, telraFen)

        holder.bindTexts(
            title = telraFen.getLabel()
        )

        holder.itemView.setOnClickListener { onClickListener.onTelraFenClicked(telraFen) }

        holder.getMoreMenuButton().visibility =
            if (!isTypologyVisible(telraFen.getTypology())) View.INVISIBLE else View.VISIBLE
        holder.getMoreMenuButton().setOnClickListener {
            moreMenuItemClickListener?.onMoreMenuClicked(telraFen)
        }
    }

    private fun bindAudioStreamItem(holder: CardTwoViewHolder, position: Int) {
        val audioStream = getItem(position) as AudioStreamDto

        holder.setImageRatio(DimensionRatio.RATIO_1_1)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_podcast,
            audioStream.getImages()
        )

        bindPermissions(holder, audioStream)

        bindContent(holder, audioStream)

        holder.bindTexts(
            title = audioStream.getLabel()
        )

        // Audio streams set no more-menu listener and no download state. Their click goes through
        // the preroll.
        holder.itemView.setOnClickListener {
            playAudioStream(holder.itemView.context, audioStream)
        }
    }

    private fun bindBookItem(holder: CardTwoViewHolder, position: Int) {
        val book = getItem(position) as BookDto

        // Books show the whole cover, with no radius, no elevation and a transparent card, so only
        // the image is visible.
        holder.getImageView().scaleType = ImageView.ScaleType.FIT_CENTER
        holder.getCardView().radius = holder.itemView.resources.getDimension(R.dimen.no_radius)
        holder.getCardView().elevation = holder.itemView.resources.getDimension(R.dimen.no_radius)
        holder.getCardView().setCardBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.transparent
            )
        )
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_page,
            book.getImages()
        )

        bindPermissions(holder, book)

        bindContent(holder, book)

        holder.bindTexts(
            title = book.getTitle(),
            subtitle = book.getAuthor(),
            caption = "${book.getPrice()} \$"
        )
        // The line limit comes from an integer resource specific to book cards.
        holder.setMaxLines(R.integer.card_book_max_lines)

        holder.itemView.setOnClickListener { onClickListener.onBookClicked(book) }
    }

    private fun bindChannelItem(holder: CardSevenHorizontalViewHolder, position: Int) {
        val channel = getItem(position) as ChannelDto

        bindImage(
            holder.getHorizontalImageView(),
            R.drawable.placeholder_channel,
            channel.getImages()
        )

        // Channels hide the stroke image and the more menu in this list.
        holder.getHorizontalStrokeImageView().visibility = View.INVISIBLE
        holder.getHorizontalTextView().text = channel.getTitle()
        holder.itemView.setOnClickListener { onClickListener.onChannelClicked(channel) }

        holder.getMoreMenuImageButton().visibility = View.INVISIBLE
    }

    private fun bindCustomPageItem(holder: CardTwoViewHolder, position: Int) {
        val custom = getItem(position) as CustomPageDto

        // The card style depends on the brand and source. Both can be null when extra data is
        // missing.
        holder.setStyle(
            adContainer.getStyle(
                custom.getExtraData()?.getBrand(),
                custom.getSource(),
                false
            )
        )

        val imageRatio = DimensionRatio.RATIO_16_9
        holder.setImageRatio(imageRatio)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_story,
            custom.getMainImages(),
            AspectRatioIdentifier.AR16x9,
            imageRatio
        )

        // The lock overlay is updated only when the page maps to carousel data. Access is decided
        // by adContainer against the data's permission groups.
        custom.toPresentation()?.toCarouselData()?.also { data ->
            data.granted = adContainer.isGranted(data.permissionGroups)
            holder.getLockContainer().applyLockVisibility(holder.getReservedImage(), data)
        }

        bindContent(holder, custom)

        holder.bindTexts(
            overline = custom.getLabel(),
            title = custom.getDescription()
        )

        holder.itemView.setOnClickListener { onClickListener.onCustomPageClicked(custom) }

        holder.getMoreMenuButton().visibility =
            if (!isTypologyVisible(custom.getTypology())) View.INVISIBLE else View.VISIBLE
        holder.getMoreMenuButton().setOnClickListener {
            moreMenuItemClickListener?.onMoreMenuClicked(custom)
        }
        // The exclusivity badge is applied from the source and brand against the container's
        // exclusive brand list.
        holder.setExclusivity(
            custom.getSource(),
            custom.getExtraData()?.getBrand(),
            adContainer.getExclusiveBrands(),
            adContainer.getExclusiveBadge()
        )
    }

    private fun bindExternalLinkItem(holder: CardTwoViewHolder, position: Int) {
        val link = getItem(position) as ExternalLinkPresentationDto

        val imageRatio = DimensionRatio.RATIO_16_9
        holder.setImageRatio(imageRatio)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_external_link,
            link.getImages(),
            AspectRatioIdentifier.AR16x9,
            imageRatio
        )

        bindPermissions(holder, link)

        bindContent(holder, link)

        holder.bindTexts(
            title = link.getLabel(),
            subtitle = link.getDescription()
        )

        holder.itemView.setOnClickListener { onClickListener.onExternalLinkClicked(link) }
    }

    private fun bindFeedItem(holder: BaseViewHolder, position: Int) {
        val feed = getItem(position) as FeedDto

        // The holder class for feeds depends on seeAllMode, matching onCreateViewHolder.
        // SEARCH_HISTORIC gets the horizontal card and every other mode gets CardTenViewHolder.
        if (seeAllMode == SeeAllMode.SEARCH_HISTORIC) {
            (holder as CardSevenHorizontalViewHolder).apply {
                bindImage(
                    this.getHorizontalImageView(),
                    R.drawable.placeholder_channel,
                    feed.getImages()
                )

                getHorizontalTextView().text = feed.getTitle()
                itemView.setOnClickListener { onClickListener.onFeedClicked(feed) }
            }
        } else {
            (holder as CardTenViewHolder).apply {
                // The image URL is picked for the 16:9 ratio, with the feed placeholder used when
                // no image is available.
                bind(
                    imageUrl = getImageUrl(feed.getImages(), AspectRatioIdentifier.AR16x9),
                    placeholderId = R.drawable.placeholder_feed,
                    onClick = {
                        onClickListener.onFeedClicked(feed)
                    }
                )
            }
        }
    }

    private fun bindPageItem(holder: CardTwoViewHolder, position: Int) {
        val page = getItem(position) as PageDto

        val imageRatio = DimensionRatio.RATIO_16_9
        holder.setImageRatio(imageRatio)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_page,
            page.getImages(),
            AspectRatioIdentifier.AR16x9,
            imageRatio
        )

        bindPermissions(holder, page)

        bindContent(holder, page)

        holder.bindTexts(
            title = page.getTitle()
        )

        holder.itemView.setOnClickListener { onClickListener.onPageClicked(page) }
    }

    private fun bindPosterItem(holder: CardTenViewHolder, position: Int) {
        val poster = getItem(position) as PosterDto

        holder.apply {
            // Posters reuse the page placeholder and request a 16:9 image.
            bind(
                imageUrl = getImageUrl(poster.getImages(), AspectRatioIdentifier.AR16x9),
                placeholderId = R.drawable.placeholder_page,
                onClick = {
                    onClickListener.onPosterClicked(poster)
                }
            )
        }
    }

    private fun bindStoryItem(holder: CardTwoViewHolder, position: Int) {
        val story = getItem(position) as StoryDto

        holder.setStyle(
            adContainer.getStyle(
                story.getExtraData()?.getBrand(),
                story.getSource(),
                false
            )
        )

        // Stories use 4:3 images, unlike the 16:9 used by video, page and link cards.
        val imageRatio = DimensionRatio.RATIO_4_3
        holder.setImageRatio(imageRatio)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_story,
            story.getMainPhotos(),
            AspectRatioIdentifier.AR4x3,
            imageRatio
        )

        // Same lock handling as custom pages. Nothing changes when the story has no carousel data.
        story.toPresentation()?.toCarouselData()?.also { data ->
            data.granted = adContainer.isGranted(data.permissionGroups)
            holder.getLockContainer().applyLockVisibility(holder.getReservedImage(), data)
        }

        bindContent(holder, story)

        holder.bindTexts(
            overline = story.getStrapline(),
            title = story.getSmallHeadline(),
            caption = story.getLastUpdateDate()
                ?.let {
                    // The last update date is converted to a Long and shown relative to now. A
                    // null date leaves the caption null.
                    DateFormatter.formatRelativeDate(
                        it.toLong(),
                        holder.itemView.context
                    )
                }
        )

        holder.itemView.setOnClickListener { onClickListener.onStoryClicked(story) }

        holder.getMoreMenuButton().visibility =
            if (!isTypologyVisible(story.getTypology())) View.INVISIBLE else View.VISIBLE
        holder.getMoreMenuButton().setOnClickListener {
            moreMenuItemClickListener?.onMoreMenuClicked(story)
        }
        holder.setExclusivity(
            story.getSource(),
            story.getExtraData()?.getBrand(),
            adContainer.getExclusiveBrands(),
            adContainer.getExclusiveBadge()
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Each view type code is paired with one holder class in onCreateViewHolder, and each cast
        // here relies on that pairing. Type 119 and any unlisted type have no branch, so their
        // holder is created but never bound.
        when (getItemViewType(position)) {
            104 -> bindStoryItem(holder as CardTwoViewHolder, position)
            105 -> bindVideoItem(holder as CardTwoViewHolder, position)
            106 -> bindVideoShowItem(holder as CardTwoViewHolder, position)
            107 -> bindVideoStreamItem(holder as CardTwoViewHolder, position)
            108 -> bindChannelItem(holder as CardSevenHorizontalViewHolder, position)
            109 -> bindPageItem(holder as CardTwoViewHolder, position)
            110 -> bindExternalLinkItem(
                holder as CardTwoViewHolder,
                position
            )

            112 -> bindAudioItem(holder as CardTwoViewHolder, position)
            113 -> bindPosterItem(holder as CardTenViewHolder, position)
            114 -> bindTelraFenItem(holder as CardTwoViewHolder, position)
            115 -> bindAudioStreamItem(holder as CardTwoViewHolder, position)
            116 -> bindFeedItem(holder, position)
            118 -> bindBookItem(holder as CardTwoViewHolder, position)
            123 -> bindCustomPageItem(
                holder as CardTwoViewHolder,
                position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when {
            // Channels always use the horizontal card. Feeds use it only in SEARCH_HISTORIC mode.
            viewType == 108 || (viewType == 116 && seeAllMode == SeeAllMode.SEARCH_HISTORIC) -> {
                CardSevenHorizontalViewHolder(
                    ItemCardSevenHorizontalBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            // && binds tighter than ||, so this reads as (116 outside SEARCH_HISTORIC) or 113.
            // View type 116 must get the same holder class here that bindFeedItem casts to, or
            // binding throws ClassCastException.
            viewType == 116 && seeAllMode != SeeAllMode.SEARCH_HISTORIC || viewType == 113 -> {
                CardTenViewHolder(
                    ItemCardTenBinding.inflate(inflater, parent),
                    themeProvider
                )
            }

            // View type 119 gets an empty view
            viewType == 119 -> {
                EmptyViewHolder(View(parent.context))
            }

            else -> CardTwoViewHolder(
                CardTwoBinding.inflate(inflater, parent)
            )
        }
    }
}
