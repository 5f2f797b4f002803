/*
 * Routes taps on media content either to playback or to navigation. The clickListener visitor
 * picks the route by content type. Audio passes through an ad dialog before playback, while audio
 * streams start playing at once. Books and custom pages go through the navigator, and posters go
 * through linkResolver. Every other type asks an open* hook for directions, and each hook returns
 * null unless a subclass overrides it. Playback sends content analytics, hands a track list to the
 * shared view model's play, and then optionally reports the played track.
 */
package app.media.ui

import androidx.annotation.Keep
import androidx.navigation.fragment.findNavController
import app.content.StepDataFactory
import app.player.PlayerSharedViewModel
import app.videoads.VideoAdParameters
import app.videoads.VideoDialogLauncher
import androidx.navigation.NavDirections as Link
import app.multicontent3.toPresentation
import app.navigation3.ItemClickHandler
import app.navigation3.ItemClickListener
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.toolbox.openUrl
import org.koin.android.ext.android.inject

/**
 * Frequentlty we have a fragments that offers atleat two quite common features:
 * - playing media material
 * - navigating to detail screens based on given content
 *
 * This base class offers this functionality
 */
@Keep
abstract class BaseMediaFragment : BaseVideoViewModel() {

    /**
     * Assigned in setupViews. Clicking a book or custom page before that throws
     * UninitializedPropertyAccessException, because the lateinit is still unset.
     */
    lateinit var navigator: ItemClickListener

    /**
     * Injected lazily by Koin. Besides reporting analytics, this same object receives the track
     * list to play through play().
     */
    val analytics by inject<PlayerSharedViewModel>()

    /**
     * Turns a poster's linked content into navigation data.
     */
    private val linkResolver by inject<StepDataFactory>()

    /**
     * Handle click events to content
     */
    val clickListener = object : ContentVisitorBase() {

        // Audio does not play immediately: playAudio shows the ad dialog first, and its callback
        // starts playback.
        override fun visitAudio(audio: AudioDto) = playAudio(audio)

        // Streams skip the ad dialog and go straight to startPlayback.
        override fun visitAudioStream(audioStream: AudioStreamDto) = startPlayback(audioStream)

        // openVideo returns null by default, so a video click does nothing unless a subclass
        // supplies directions.
        override fun visitVideo(videoDto: VideoDto) {
            openVideo(videoDto)?.let {
                findNavController().navigate(it)
            }
        }

        override fun visitBook(bookDto: BookDto) {
            val presentation = bookDto.toPresentation()
            val data = presentation?.toCarouselData()
            // Both the presentation type and the carousel data must be non-null. If toPresentation
            // returns null, the ?. chain makes both null and the click is dropped silently.
            if (presentation?.type != null && data != null) {
                navigator.onItemClick(presentation.type, data)
            }
        }

        // Same guard as visitBook.
        override fun visitCustomPage(customPage: CustomPageDto) {
            val presentation = customPage.toPresentation()
            val data = presentation?.toCarouselData()
            if (presentation?.type != null && data != null) {
                navigator.onItemClick(presentation.type, data)
            }
        }

        override fun visitPoster(posterDto: PosterDto) {
            // Navigates only when linkedContentDto, the factory result and its arguments are all
            // non-null. Any null in the chain ends it without navigating.
            posterDto.linkedContentDto?.let { linkResolver.forContent(it) }?.arguments?.let {
                findNavController().navigate(it)
            }
        }

        override fun visitStory(storyDto: StoryDto) {
            openStory(storyDto)?.let {
                findNavController().navigate(it)
            }
        }

        override fun visitChannel(channelDto: ChannelDto) {
            openChannel(channelDto)?.let {
                findNavController().navigate(it)
            }
        }

        override fun visitPage(pageDto: PageDto) {
            openPage(pageDto)?.let {
                findNavController().navigate(it)
            }
        }

        override fun visitFeed(feedDto: FeedDto) {
            openFeed(feedDto)?.let {
                findNavController().navigate(it)
            }
        }

        override fun visitVideoStream(videoStreamDto: VideoStreamDto) {
            openVideoStream(videoStreamDto)?.let {
                findNavController().navigate(it)
            }
        }

        override fun visitAudioShow(audioShow: AudioShowDto) {
            openAudioShow(audioShow)?.let {
                findNavController().navigate(it)
            }
        }

        override fun visitVideoParent(videoParentDto: VideoParentDto) {
            openVideoParent(videoParentDto)?.let {
                findNavController().navigate(it)
            }
        }

        // The URL is handed to openUrl through showToast, and a null URL does nothing.
        override fun visitExternalLink(
            externalLinkPresentationDto: ExternalLinkPresentationDto,
        ) = showToast(externalLinkPresentationDto.url)

        // Shows the ad dialog first and starts playback once it is done
        private fun playAudio(audio: AudioDto) =
            VideoDialogLauncher.show(activity, VideoAdParameters(audio.slug, audio.typology, audio.adUnit)) {
                // Runs from the dialog's completion callback, so playback begins only after the ad
                // dialog is done.
                startPlayback(audio)
            }

    }

    /**
     * This value has to be overwritten if analytics do not have to be sent.
     */
    open fun shouldTrackPlayback() = true

    /**
     * Create a click handler that navigates and reports clicks with the content tracking source.
     */
    fun createNavigator() = ItemClickHandler(
            context,
            findNavController(),
            analytics,
            TrackingSourceType.SOURCE_TYPE_CONTENT
    )

    /**
     * By default the list holds just the clicked track, or is empty when that track is null. A
     * subclass can return a whole queue, for example five tracks, and play starts at the clicked
     * track's uuid.
     */
    open fun getCurrentMediaTrackList(mediaTrack: PlayableMedia? = null): List<PlayableMedia> =
        mediaTrack?.let { listOf(it) } ?: emptyList()

    override fun setupViews() {
        super.setupViews()
        // The navigator needs findNavController, so it is built here after the base setup rather
        // than at construction.
        navigator = createNavigator()
    }

    /**
     * Reports the content tracking source together with this track's contextId.
     */
    private fun PlayableMedia.sendContentAnalytics() = analytics.reportAnalytics(
            AnalyticsDto(
                    TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                    contextId
            )
    )

    /**
     * The order is content analytics first, then the list handed to play, then the optional played
     * report.
     */
    private fun startPlayback(mediaTrack: PlayableMedia) {
        mediaTrack.sendContentAnalytics()
        notifyTrackList(getCurrentMediaTrackList(mediaTrack), mediaTrack.uuid)

        // Returning false from shouldTrackPlayback skips only this report; the content analytics
        // and the play call above still happen.
        if (shouldTrackPlayback()) {
            analytics.reportTrackPlayed(mediaTrack)
        }
    }

    private fun notifyTrackList(mediaTrackList: List<PlayableMedia>, uuid: String) =
        analytics.play(mediaTrackList, uuid)

    /**
     * Plays a ready-made list starting from its first entry, and an empty list sends nothing.
     * Unlike startPlayback, it never calls reportTrackPlayed.
     */
    fun trackMediaTrackList(mediaTrackList: List<PlayableMedia>) {
        mediaTrackList.firstOrNull()?.let { firstTrack ->
            firstTrack.sendContentAnalytics()
            notifyTrackList(mediaTrackList, firstTrack.uuid)
        }
    }

    private fun showToast(message: String?) {
        context?.let {
            // return@let leaves only the let block, so a null message just skips openUrl. A null
            // context skips it as well.
            openUrl(it, message ?: return@let)
        }
    }

    /**
     * Each open* hook returns null, which the click listener treats as "do not navigate". Override
     * a hook to return directions for that content type.
     */
    open fun openStory(storyDto: StoryDto) : Link?  {
         return null
    }

    open fun openFeed(feedDto: FeedDto) : Link?   {
        return null
    }

    open fun openPage(pageDto: PageDto) : Link?  {
        return null
    }

    open fun openChannel(channelDto: ChannelDto) : Link?  {
        return null
    }

    open fun openAudioShow(audioShow: AudioShowDto) : Link?   {
        return null
    }

    open fun openVideoStream(videoStreamDto: VideoStreamDto) : Link?  {
        return null
    }

    open fun openVideoParent(videoParentDto: VideoParentDto) : Link? {
        return null
    }

    open fun openVideo(videoDto: VideoDto) : Link? {
        return null
    }
}
