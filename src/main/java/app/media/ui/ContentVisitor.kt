package app.media.ui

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
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto

/**
 * Defines the actions to perform when detecting the specific types for concrete classes used by the mapper.
 */
interface ContentVisitor {

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [AudioStreamDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param audioStream the [AudioStreamDto] instance to use for the binding.
     * @return void.
     */
    fun visitAudioStream(audioStream: AudioStreamDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [AudioDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param audio the [AudioDto] instance to use for the binding.
     * @return void.
     */
    fun visitAudio(audio: AudioDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [AudioShowDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param audioShow the [AudioShowDto] instance to use for the binding.
     * @return void.
     */
    fun visitAudioShow(audioShow: AudioShowDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [BookDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param book the [BookDto] instance to use for the binding.
     * @return void.
     */
    fun visitBook(book: BookDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [VideoDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param video the [VideoDto] instance to use for the binding.
     * @return void.
     */
    fun visitVideo(video: VideoDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [VideoParentDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param videoParent the [VideoParentDto] instance to use for the binding.
     * @return void.
     */
    fun visitVideoParent(videoParent: VideoParentDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [VideoStreamDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param videoStream the [VideoStreamDto] instance to use for the binding.
     * @return void.
     */
    fun visitVideoStream(videoStream: VideoStreamDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [ChannelDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param channel the [ChannelDto] instance to use for the binding.
     * @return void.
     */
    fun visitChannel(channel: ChannelDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [PageDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param page the [PageDto] instance to use for the binding.
     * @return void.
     */
    fun visitPage(page: PageDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [FeedDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param feed the [FeedDto] instance to use for the binding.
     * @return void.
     */
    fun visitFeed(feed: FeedDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [StoryDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param story the [StoryDto] instance to use for the binding.
     * @return void.
     */
    fun visitStory(story: StoryDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [PosterDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param poster the [PosterDto] instance to use for the binding.
     * @return void.
     */
    fun visitPoster(poster: PosterDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [ExternalLinkPresentationDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param externalLink the [ExternalLinkPresentationDto] instance to use for the binding.
     * @return void.
     */
    fun visitExternalLink(externalLink: ExternalLinkPresentationDto)

    /**
     * Abstract method to define the action step to perform when the content
     * mapper detects that the requested object is a [CustomPageDto]. This shall be implemented
     * by the classes that need to detect the content type.
     *
     * @param customPage the [CustomPageDto] instance to use for the binding.
     * @return void.
     */
    fun visitCustomPage(customPage: CustomPageDto)
}
