/*
 * Shows a paged, mixed list of media items (stories, videos, audio, books, channels, feeds,
 * posters, pages, links and custom pages) in a RecyclerView, picking a card layout per view type
 * and filling it per item kind. onCreateViewHolder and onBindViewHolder must agree: each view type
 * is created as one holder class and later cast back to that class by its binder. Download states,
 * deleted content and playing state come from an injected view model, and each change triggers a
 * full redraw. Item and more-menu taps go either to listener objects built with the adapter and
 * item or straight to the ContentVisitor; the companion functions forward to that visitor or to
 * the optional more-menu listener.
 */
package app.media.ui

import clicklisteners.TaggedClickListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.multicontent.viewholder.CardTenViewHolder
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioShowDto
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
import com.sydarix.qub.toolbox.formatRelativeDate
import com.sydarix.qub.toolbox.gallaNia.DimensionRatio
import com.sydarix.qub.toolbox.seeAll.SeeAllMode
import com.sydarix.tvaplus.R
import app.content.model.getImageUrl
import app.ui.binding2.CardTwoBinding
import app.ui.binding2.ItemCardSevenBinding as ItemCardSevenHorizontalBinding
import app.ui.binding2.ItemCardTenBinding
import app.download.DownloadSource
import app.feature.MoreMenuFeature
import features.FeatureChecker
import kotlinx.coroutines.launch
import app.paging.LoadStateListener
import app.util3.applyLockVisibility
import app.multicontent3.toPresentation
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
import app.video4.getDisplayTitle
import app.ui.cardtwo.CardSevenViewHolder as CardSevenHorizontalViewHolder
import app.ui.cardtwo.CardTwoViewHolder
import app.ui.cardtwo.EmptyViewHolder

/**
 * The more-menu listener is optional: when it is null, every more-menu button that depends on
 * isTypologyVisible is hidden. The flag inDownloadOnlyMode is read only by the deleted-content
 * observer in init, and seeAllMode changes both which holder is created for view type 116 and
 * which image a video show uses.
 */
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
     * Source of download states, deleted content and playing state, all observed in init; it is
     * also asked directly during binding whether an audio item is playing.
     */
    private val downloadViewModel by inject<PlayerEventsViewModel>()
    /**
     * Stays null until the first download-state emission, so early bindings pass null to
     * bindDownloadState.
     */
    private var downloadStates: Map<DownloadSource, DownloadState>? = null
    /**
     * Supplies card styles, permission checks, a config value and section slugs for story and
     * custom-page cards.
     */
    private val adContainer by inject<PermissionVisitor>()

    /**
     * All observers and the collector are tied to lifecycleOwner, so they stop when it is
     * destroyed and need no manual removal.
     */
    init {
        // Each new map replaces the previous one completely and is applied through
        // setDownloadStates.
        downloadViewModel.downloadStates.observe(lifecycleOwner) { map ->
            setDownloadStates(map)
        }

        // Deleted content is removed from the list only in download-only mode; in other modes the
        // item stays and only its download state changes.
        downloadViewModel.deletedContent.observe(lifecycleOwner) { content ->
            if (inDownloadOnlyMode) {
                // The removal is passed the lifecycle, and the item is matched by its contentId.
                removeContentById(lifecycleOwner.lifecycle, content.contentId)
            }
        }

        // The emitted value is ignored; a full redraw is enough because bindAudioItem asks the
        // view model again which item is playing.
        downloadViewModel.playingState.observe(lifecycleOwner) {
            // Every row is rebound, because the playing item is not tracked by position here.
            notifyDataSetChanged()
        }

        // After every load state change, hand the loaded contents to the download view model
        lifecycleOwner.lifecycleScope.launch {
            // Runs on every paging load-state change, so the same contents can be passed to
            // initialize many times.
            loadStateFlow.collect {
                // The snapshot holds nulls for items not yet loaded; they are dropped so only real
                // content objects are sent.
                val contentDtoIds = snapshot().toList().filterNotNull()

                // An empty list, for example before the first page arrives, is not passed to
                // initialize.
                if (contentDtoIds.isNotEmpty()) {
                    downloadViewModel.initialize(contentDtoIds, lifecycleOwner)
                }
            }
        }
    }

    /**
     * The new map is stored before the redraw so every rebound audio card reads the latest states.
     */
    private fun setDownloadStates(downloadStates: Map<DownloadSource, DownloadState>) {
        this.downloadStates = downloadStates
        notifyDataSetChanged()
    }

    /**
     * Asks the feature checker whether the more-menu feature is on for this typology.
     */
    private fun isTypologyAvailable(typology: TypologyEnum): Boolean = featureFlagService.isFeatureEnabled(
        MoreMenuFeature(typology)
    )

    /**
     * Both must hold: a more-menu listener exists and the feature is on. With no listener, the
     * button stays hidden even if the feature is enabled.
     */
    private fun isTypologyVisible(typology: TypologyEnum) =
        moreMenuItemClickListener != null && isTypologyAvailable(typology)

    /**
     * Fills a 16:9 video card: image, permissions, title, secondary label, watch progress and two
     * click targets.
     */
    private fun bindVideoItem(holder: CardTwoViewHolder, position: Int) {
        // The cast relies on onBindViewHolder sending only view type 105 here.
        val video = getItem(position) as VideoDto

        bindPermissions(holder, video)

        // The same ratio goes to the holder and to bindImage so the frame and the requested image
        // match.
        val imageRatio = DimensionRatio.RATIO_16_9
        holder.setImageRatio(imageRatio)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_video,
            video.images,
            AspectRatioIdentifier.AR16x9,
            imageRatio
        )

        bindContent(holder, video)

        holder.bindTexts(
            title = video.getDisplayTitle(holder.itemView.context),
            subTitle = video.secondaryLabel
        )

        // A missing progress counts as 0.0; toInt truncates, so 42.7 shows as 42 on the bar.
        val progress = video.progress ?: 0.0
        holder.getProgressBar().progress = progress.toInt()
        updateProgressVisibility(
            holder.getProgressBar(),
            progress
        )

        // The last argument separates the two listeners: 0 on the whole card and 1 on the
        // more-menu button.
        holder.itemView.setOnClickListener(VideoClickListener(this, video, 0))

        // INVISIBLE rather than GONE keeps the button's space, so card layouts stay aligned
        // whether or not the menu shows.
        holder.getMoreMenuButton().visibility =
            if (!isTypologyVisible(video.typology)) View.INVISIBLE else View.VISIBLE
        holder.getMoreMenuButton().setOnClickListener(VideoClickListener(this, video, 1))
    }

    /**
     * Fills a 16:9 card for a video show; in DEFAULT mode a non-empty showcase image is preferred
     * over the regular images.
     */
    private fun bindVideoShowItem(holder: CardTwoViewHolder, position: Int) {
        val video = getItem(position) as VideoParentDto

        val imageRatio = DimensionRatio.RATIO_16_9
        holder.setImageRatio(imageRatio)
        // If seeAllMode is not DEFAULT, or showCaseImage is null or empty, the regular images are
        // used instead.
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_video,
            if (seeAllMode == SeeAllMode.DEFAULT && !video.showCaseImage.isNullOrEmpty()) video.showCaseImage else video.images,
            AspectRatioIdentifier.AR16x9,
            imageRatio
        )

        bindPermissions(holder, video)

        bindContent(holder, video)

        holder.bindTexts(
            title = video.title
        )

        holder.itemView.setOnClickListener(VideoParentClickListener(this, video, 0))

        holder.getMoreMenuButton().visibility =
            if (!isTypologyVisible(video.typology)) View.INVISIBLE else View.VISIBLE
        holder.getMoreMenuButton().setOnClickListener(VideoParentClickListener(this, video, 1))
    }

    /**
     * Fills a 16:9 video-stream card; it never shows a more menu and its tap goes through a
     * TaggedClickListener of kind 9.
     */
    private fun bindVideoStreamItem(holder: CardTwoViewHolder, position: Int) {
        val video = getItem(position) as VideoStreamDto

        bindPermissions(holder, video)

        val imageRatio = DimensionRatio.RATIO_16_9
        holder.setImageRatio(imageRatio)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_video,
            video.images,
            AspectRatioIdentifier.AR16x9,
            imageRatio
        )

        bindContent(holder, video)

        holder.bindTexts(
            title = video.title
        )

        holder.itemView.setOnClickListener(TaggedClickListener(9, this@MixedContentAdapter, video))

        // Always hidden for streams, whatever the feature flags or listener say.
        holder.getMoreMenuButton().visibility = View.INVISIBLE
    }

    /**
     * The visit is handed to VideoDialogLauncher.show as a trailing lambda, so whether and when it
     * runs depends on that call. A context that is not a FragmentActivity is passed as null.
     */
    private fun playAudioStream(context: Context, audioStream: AudioStreamDto) {
        VideoDialogLauncher.show(
            context as? FragmentActivity,
            VideoAdParameters(audioStream.slug, audioStream.typology, audioStream.adUnit)
        ) {
            onClickListener.visitAudioStream(audioStream)
        }
    }

    /**
     * Fills a square audio card with title highlight, duration caption, download state and
     * optional progress.
     */
    private fun bindAudioItem(holder: CardTwoViewHolder, position: Int) {
        val audio = getItem(position) as AudioDto

        holder.setImageRatio(DimensionRatio.RATIO_1_1)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_podcast,
            audio.images
        )

        bindPermissions(holder, audio)

        bindContent(holder, audio)

        // A null duration becomes 0; it is still formatted, but the caption is then hidden as
        // GONE.
        val duration = audio.duration ?: 0L
        // Set on each bind, so a recycled card loses an old highlight once the playing item
        // changes.
        holder.setTitleHighlighted(downloadViewModel.isPlayingContent(audio))
        holder.bindTexts(
            title = audio.label,
            subTitle = audio.showName,
            caption = TimeFormatter.formatElapsed(duration)
        )
        // For example, duration 0 hides the caption and removes its space, while 90 shows the
        // formatted value.
        holder.getCaptionView().visibility = if (duration > 0) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener(AudioClickListener(this, audio, 0))

        holder.getMoreMenuButton().visibility =
            if (!isTypologyVisible(audio.typology)) View.INVISIBLE else View.VISIBLE
        holder.getMoreMenuButton().setOnClickListener(AudioClickListener(this, audio, 1))

        // Receives the latest map, which may still be null.
        holder.bindDownloadState(audio, downloadStates)

        // The bar is updated only when progress is present; a null progress leaves the bar
        // untouched.
        audio.progress?.toDouble()?.also { progress ->
            holder.getProgressBar().progress = progress.toInt()
            updateProgressVisibility(
                holder.getProgressBar(),
                progress
            )
        }
    }

    /**
     * Fills a square audio-show card with the show label and the two click targets.
     */
    private fun bindAudioShowItem(holder: CardTwoViewHolder, position: Int) {
        val audioShow = getItem(position) as AudioShowDto

        holder.setImageRatio(DimensionRatio.RATIO_1_1)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_podcast,
            audioShow.images
        )

        bindPermissions(holder, audioShow)

        bindContent(holder, audioShow)

        holder.bindTexts(
            title = audioShow.label
        )

        holder.itemView.setOnClickListener(AudioShowClickListener(this, audioShow, 0))

        holder.getMoreMenuButton().visibility =
            if (!isTypologyVisible(audioShow.typology)) View.INVISIBLE else View.VISIBLE
        holder.getMoreMenuButton().setOnClickListener(AudioShowClickListener(this, audioShow, 1))
    }

    /**
     * Fills a square audio-stream card; it has no more-menu handling, and a tap goes through
     * playAudioStream.
     */
    private fun bindAudioStreamItem(holder: CardTwoViewHolder, position: Int) {
        val audioStream = getItem(position) as AudioStreamDto

        holder.setImageRatio(DimensionRatio.RATIO_1_1)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_podcast,
            audioStream.images
        )

        bindPermissions(holder, audioStream)

        bindContent(holder, audioStream)

        holder.bindTexts(
            title = audioStream.label
        )

        // The context is read from the item view at tap time, so it is whatever context inflated
        // this row.
        holder.itemView.setOnClickListener {
            playAudioStream(holder.itemView.context, audioStream)
        }
    }

    /**
     * Fills a book card with a flat, transparent frame, fit-centered cover, author and price
     * caption.
     */
    private fun bindBookItem(holder: CardTwoViewHolder, position: Int) {
        val book = getItem(position) as BookDto

        // These frame changes stay on the holder; RecyclerView reuses holders only within one view
        // type, so they stay on book cards.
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
            book.images
        )

        bindPermissions(holder, book)

        bindContent(holder, book)

        // The caption is the price followed by a dollar sign, for example 12.5 shows as "12.5 $".
        holder.bindTexts(
            title = book.title,
            subTitle = book.author,
            caption = "${book.price} \$"
        )
        holder.setMaxLines(R.integer.card_book_max_lines)

        holder.itemView.setOnClickListener(TaggedClickListener(13, this@MixedContentAdapter, book))
    }

    /**
     * Fills the horizontal card used for channels; the stroke image and more menu are always
     * hidden.
     */
    private fun bindChannelItem(holder: CardSevenHorizontalViewHolder, position: Int) {
        val channel = getItem(position) as ChannelDto

        bindImage(
            holder.horizontalImageView,
            R.drawable.placeholder_channel,
            channel.images
        )

        holder.horizontalStrokeImageView.visibility = View.INVISIBLE
        holder.horizontalTextView.text = channel.title
        holder.itemView.setOnClickListener(TaggedClickListener(8, this@MixedContentAdapter, channel))

        holder.moreMenuImageButton.visibility = View.INVISIBLE
    }

    /**
     * Fills a 16:9 custom-page card styled by the container, with lock indicators, a label above
     * the description, and a source icon.
     */
    private fun bindCustomPageItem(holder: CardTwoViewHolder, position: Int) {
        val custom = getItem(position) as CustomPageDto

        // The style depends on the page source and the item source; the third argument is always
        // false here.
        holder.setStyle(
            adContainer.resolveStyle(
                custom.extraData?.pageSource,
                custom.source,
                false
            )
        )

        val imageRatio = DimensionRatio.RATIO_16_9
        holder.setImageRatio(imageRatio)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_story,
            custom.mainImages,
            AspectRatioIdentifier.AR16x9,
            imageRatio
        )

        // If either conversion returns null, the lock views are not touched during this bind.
        custom.toPresentation()?.toCarouselData()?.also { data ->
            data.isGranted = adContainer.hasPermission(data.permissionGroups)
            applyLockVisibility(holder.getExclusivityView(), holder.getReservedImage(), data)
        }

        bindContent(holder, custom)

        holder.bindTexts(
            topText = custom.label,
            title = custom.description
        )

        holder.itemView.setOnClickListener(CustomPageClickListener(this, custom, 0))

        holder.getMoreMenuButton().visibility =
            if (!isTypologyVisible(custom.typology)) View.INVISIBLE else View.VISIBLE
        holder.getMoreMenuButton().setOnClickListener(CustomPageClickListener(this, custom, 1))
        // The source icon is shown unless the source is the page's own or one of the container's
        // hidden sources.
        holder.loadSourceImage(
            custom.source,
            custom.extraData?.pageSource,
            adContainer.getConfigValue(),
            adContainer.getSectionSlugs()
        )
    }

    /**
     * Fills a 16:9 external-link card with label and description; a tap goes through a
     * TaggedClickListener of kind 12.
     */
    private fun bindExternalLinkItem(holder: CardTwoViewHolder, position: Int) {
        val link = getItem(position) as ExternalLinkPresentationDto

        val imageRatio = DimensionRatio.RATIO_16_9
        holder.setImageRatio(imageRatio)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_external_link,
            link.images,
            AspectRatioIdentifier.AR16x9,
            imageRatio
        )

        bindPermissions(holder, link)

        bindContent(holder, link)

        holder.bindTexts(
            title = link.label,
            subTitle = link.description
        )

        holder.itemView.setOnClickListener(TaggedClickListener(12, this@MixedContentAdapter, link))
    }

    /**
     * Takes the base holder type because the holder class for feeds depends on seeAllMode.
     */
    private fun bindFeedItem(holder: BaseViewHolder, position: Int) {
        val feed = getItem(position) as FeedDto

        // This check must match the one in onCreateViewHolder; if they differ, one of the casts
        // below fails at run time.
        if (seeAllMode == SeeAllMode.SEARCH_HISTORIC) {
            (holder as CardSevenHorizontalViewHolder).apply {
                bindImage(
                    this.horizontalImageView,
                    R.drawable.placeholder_channel,
                    feed.images
                )

                horizontalTextView.text = feed.title
                itemView.setOnClickListener(TaggedClickListener(10, this@MixedContentAdapter, feed))
            }
        } else {
            (holder as CardTenViewHolder).apply {
                // The card-ten holder receives a ready image URL and a lambda that visits the feed
                // directly.
                bind(
                    imageUrl = getImageUrl(feed.images, AspectRatioIdentifier.AR16x9),
                    position = R.drawable.placeholder_feed,
                    onClick = {
                        onClickListener.visitFeed(feed)
                    }
                )
            }
        }
    }

    /**
     * Fills a 16:9 page card with the title only; a tap goes through a TaggedClickListener of kind
     * 11.
     */
    private fun bindPageItem(holder: CardTwoViewHolder, position: Int) {
        val page = getItem(position) as PageDto

        val imageRatio = DimensionRatio.RATIO_16_9
        holder.setImageRatio(imageRatio)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_page,
            page.images,
            AspectRatioIdentifier.AR16x9,
            imageRatio
        )

        bindPermissions(holder, page)

        bindContent(holder, page)

        holder.bindTexts(
            title = page.title
        )

        holder.itemView.setOnClickListener(TaggedClickListener(11, this@MixedContentAdapter, page))
    }

    /**
     * Posters use the card-ten layout, with a 16:9 image URL and a lambda that visits the poster
     * directly.
     */
    private fun bindPosterItem(holder: CardTenViewHolder, position: Int) {
        val poster = getItem(position) as PosterDto

        holder.apply {
            bind(
                imageUrl = getImageUrl(poster.images, AspectRatioIdentifier.AR16x9),
                position = R.drawable.placeholder_page,
                onClick = {
                    onClickListener.visitPoster(poster)
                }
            )
        }
    }

    /**
     * Fills a 4:3 story card, styled like custom pages, with strapline, headline, relative update
     * time and source icon.
     */
    private fun bindStoryItem(holder: CardTwoViewHolder, position: Int) {
        val story = getItem(position) as StoryDto

        holder.setStyle(
            adContainer.resolveStyle(
                story.extraData?.pageSource,
                story.source,
                false
            )
        )

        // Stories are the only cards here that use 4:3; the holder ratio and the requested image
        // ratio change together.
        val imageRatio = DimensionRatio.RATIO_4_3
        holder.setImageRatio(imageRatio)
        bindImage(
            holder.getImageView(),
            R.drawable.placeholder_story,
            story.mainPhotos,
            AspectRatioIdentifier.AR4x3,
            imageRatio
        )

        story.toPresentation()?.toCarouselData()?.also { data ->
            data.isGranted = adContainer.hasPermission(data.permissionGroups)
            applyLockVisibility(holder.getExclusivityView(), holder.getReservedImage(), data)
        }

        bindContent(holder, story)

        // If lastUpdateDate is null, the caption is null; otherwise the date is turned into a Long
        // before relative formatting.
        holder.bindTexts(
            topText = story.strapline,
            title = story.smallHeadline,
            caption = story.lastUpdateDate
                ?.let {
                    formatRelativeDate(
                        it.toLong(),
                        holder.itemView.context
                    )
                }
        )

        holder.itemView.setOnClickListener(StoryClickListener(this, story, 0))

        holder.getMoreMenuButton().visibility =
            if (!isTypologyVisible(story.typology)) View.INVISIBLE else View.VISIBLE
        holder.getMoreMenuButton().setOnClickListener(StoryClickListener(this, story, 1))
        holder.loadSourceImage(
            story.source,
            story.extraData?.pageSource,
            adContainer.getConfigValue(),
            adContainer.getSectionSlugs()
        )
    }

    /**
     * Sends each view type to its binder and casts the holder to the class onCreateViewHolder made
     * for it. View types not listed, such as 119, are left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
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
            114 -> bindAudioShowItem(holder as CardTwoViewHolder, position)
            115 -> bindAudioStreamItem(holder as CardTwoViewHolder, position)
            // The feed binder is given the uncast holder because its class depends on seeAllMode.
            116 -> bindFeedItem(holder, position)
            118 -> bindBookItem(holder as CardTwoViewHolder, position)
            123 -> bindCustomPageItem(
                holder as CardTwoViewHolder,
                position
            )
        }
    }

    /**
     * When conditions are checked in order; && binds tighter than ||, so the second branch reads
     * (116 and not SEARCH_HISTORIC) or 113.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when {
            // For example, type 116 in SEARCH_HISTORIC mode gets the horizontal card here, and in
            // any other mode it reaches the card-ten branch.
            viewType == 108 || (viewType == 116 && seeAllMode == SeeAllMode.SEARCH_HISTORIC) -> {
                CardSevenHorizontalViewHolder(
                    ItemCardSevenHorizontalBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            viewType == 116 && seeAllMode != SeeAllMode.SEARCH_HISTORIC || viewType == 113 -> {
                CardTenViewHolder(
                    ItemCardTenBinding.inflate(inflater, parent),
                    themeProvider
                )
            }

            // View type 119 gets an empty view
            viewType == 119 -> {
                // A bare View with no binding, to match the missing binder branch for 119.
                EmptyViewHolder(View(parent.context))
            }

            else -> CardTwoViewHolder(
                CardTwoBinding.inflate(inflater, parent)
            )
        }
    }

    /** The item and more-menu clicks that the adapter's click listeners route here. */
    companion object {
        // TaggedClickListener kinds 8 to 13: each item kind's click
        @JvmStatic
        fun onChannelClick(adapter: MixedContentAdapter, channel: ChannelDto, view: View) = adapter.onClickListener.visitChannel(channel)
        /**
         * Kinds 8 to 13 each forward to one ContentVisitor method; despite its name, this one
         * makes a plain visit of the video stream.
         */
        @JvmStatic
        fun onVideoStreamMenuClick(adapter: MixedContentAdapter, video: VideoStreamDto, view: View) = adapter.onClickListener.visitVideoStream(video)
        /**
         * Sends the feed to the visitor; in the card-ten layout the feed is visited through the
         * bind lambda instead.
         */
        @JvmStatic
        fun onFeedClick(adapter: MixedContentAdapter, feed: FeedDto, view: View) = adapter.onClickListener.visitFeed(feed)
        /**
         * Forwards the page to the visitor unchanged.
         */
        @JvmStatic
        fun onPageClick(adapter: MixedContentAdapter, page: PageDto, view: View) = adapter.onClickListener.visitPage(page)
        /**
         * Forwards the external link to the visitor unchanged.
         */
        @JvmStatic
        fun onExternalLinkClick(adapter: MixedContentAdapter, link: ExternalLinkPresentationDto, view: View) = adapter.onClickListener.visitExternalLink(link)
        /**
         * Forwards the book to the visitor unchanged.
         */
        @JvmStatic
        fun onBookClick(adapter: MixedContentAdapter, book: BookDto, view: View) = adapter.onClickListener.visitBook(book)

        /**
         * Despite the name, this makes a plain video visit, the same action as tapping the card.
         */
        @JvmStatic
        fun onVideoMenuClick(adapter: MixedContentAdapter, video: VideoDto, view: View) =
            adapter.onClickListener.visitVideo(video)

        /**
         * With no more-menu listener the call does nothing; the button is also hidden in that
         * case.
         */
        @JvmStatic
        fun onVideoMoreMenuClick2(adapter: MixedContentAdapter, video: VideoDto, view: View) {
            adapter.moreMenuItemClickListener?.onMoreMenuItemClick(video)
        }

        /**
         * Despite the name, this makes a plain visit of the video show, not a more-menu action.
         */
        @JvmStatic
        fun onVideoShowMoreMenuClick2(adapter: MixedContentAdapter, video: VideoParentDto, view: View) =
            adapter.onClickListener.visitVideoParent(video)

        /**
         * The more-menu action for a video show; it does nothing when no listener was given.
         */
        @JvmStatic
        fun onVideoShowMoreMenu(adapter: MixedContentAdapter, video: VideoParentDto, view: View) {
            adapter.moreMenuItemClickListener?.onMoreMenuItemClick(video)
        }

        /**
         * Makes a plain visit of the audio item.
         */
        @JvmStatic
        fun onAudioMenuClick(adapter: MixedContentAdapter, audio: AudioDto, view: View) =
            adapter.onClickListener.visitAudio(audio)

        /**
         * Does nothing when no more-menu listener was given.
         */
        @JvmStatic
        fun onAudioMoreMenuClick(adapter: MixedContentAdapter, audio: AudioDto, view: View) {
            adapter.moreMenuItemClickListener?.onMoreMenuItemClick(audio)
        }

        /**
         * Makes a plain visit of the audio show.
         */
        @JvmStatic
        fun onAudioShowClick(adapter: MixedContentAdapter, audioShow: AudioShowDto, view: View) =
            adapter.onClickListener.visitAudioShow(audioShow)

        /**
         * Does nothing when no more-menu listener was given.
         */
        @JvmStatic
        fun onAudioShowMoreMenuClick(adapter: MixedContentAdapter, audioShow: AudioShowDto, view: View) {
            adapter.moreMenuItemClickListener?.onMoreMenuItemClick(audioShow)
        }

        /**
         * Makes a plain visit of the custom page.
         */
        @JvmStatic
        fun onCustomPageClick(adapter: MixedContentAdapter, custom: CustomPageDto, view: View) =
            adapter.onClickListener.visitCustomPage(custom)

        /**
         * Does nothing when no more-menu listener was given.
         */
        @JvmStatic
        fun onCustomPageMoreMenuClick(adapter: MixedContentAdapter, custom: CustomPageDto, view: View) {
            adapter.moreMenuItemClickListener?.onMoreMenuItemClick(custom)
        }

        /**
         * Makes a plain visit of the story.
         */
        @JvmStatic
        fun onStoryClick(adapter: MixedContentAdapter, story: StoryDto, view: View) =
            adapter.onClickListener.visitStory(story)

        /**
         * Does nothing when no more-menu listener was given, which matches the button being hidden
         * then.
         */
        @JvmStatic
        fun onStoryMoreMenuClick2(adapter: MixedContentAdapter, story: StoryDto, view: View) {
            adapter.moreMenuItemClickListener?.onMoreMenuItemClick(story)
        }
    }
}
