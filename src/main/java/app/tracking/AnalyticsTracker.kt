/*
 * Declares the analytics calls made by screens and players: view and click events per content
 * type, video and stream start and end events, session, login and search events, and a switch for
 * tracking. Two builders turn an AnalyticsDto into String to String maps, the value type
 * trackEvent takes, so their results can be passed straight on as its properties.
 */
package app.tracking

import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

interface AnalyticsTracker {
    fun trackFamilyContent(familyType: FamilyTypeEnum, content: ContentDto?)
    fun trackHomeView()
    fun trackFeedView(feedDto: FeedDto)
    fun trackContentView(content: ContentDto)
    fun trackChannelView(channelDto: ChannelDetailsDto)
    fun trackVideoView(videoDto: VideoDto)
    fun trackAudioShowView(audioShowDto: AudioShowDto, analyticsDto: AnalyticsDto)
    fun trackSearchResult(query: String?, content: ContentDto)
    fun trackContentClick(content: ContentDto)
    fun trackFamilyFilter(familyType: FamilyTypeEnum)
    fun trackVideoStart(videoDto: VideoDto, analyticsDto: AnalyticsDto)
    fun trackVideoParentClick(videoParent: VideoParentDto)
    fun trackVideoParentStart(videoParent: VideoParentDto, analyticsDto: AnalyticsDto)
    fun trackAudioShowClick(audioShow: AudioShowDto)
    fun trackStoryClick(storyDto: StoryDto)
    fun trackStoryView(storyDto: StoryDto)
    /**
     * Session lifecycle calls take no arguments; any order between them is left to
     * implementations.
     */
    fun endSession()
    fun onCreate()
    fun trackLogin()
    fun trackSearchOpened()
    fun trackStreamPlay(stream: VideoStreamDto)
    /**
     * Start and end both take the stream with its AnalyticsDto, while trackStreamPlay takes only
     * the stream.
     */
    fun trackStreamStart(stream: VideoStreamDto, analyticsDto: AnalyticsDto )
    fun trackStreamEnd(stream: VideoStreamDto, analyticsDto: AnalyticsDto)
    /**
     * A plain flag setter; what disabling means for the other calls is up to the implementation.
     */
    fun setTrackingEnabled(enabled: Boolean)
    fun buildTrackingProperties(analyticsDto: AnalyticsDto): Map<String, String>
    /**
     * The source type property is required, while either of the two source ids may be null.
     */
    fun buildSourceProperties(analyticsDto: AnalyticsDto, trackingSourceTypeProperty: String, trackingSourceTypeIdQobuz: String?, trackingSourceTypeIdPfu: String?): Map<String, String>
    /**
     * Unlike EventTracker, property values here are non-null Strings, and the whole map may be
     * null.
     */
    fun trackEvent(eventType: EventType, eventName: String, properties: Map<String, String>?)
}
