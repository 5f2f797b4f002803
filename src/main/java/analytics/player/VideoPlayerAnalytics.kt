/*
 * Turns video player events into analytics tracking events for the TVAPLUS family, on top of
 * BasePlayerAnalytics. Each handler builds a string map with the player position, percentage or
 * licenser where present. It then merges in the properties that buildProperties draws from the
 * media object and passes the map to sendEvent under one TrackingEventType. The handlers other
 * than onTrackPlayed take those properties from currentTrack rather than from the media passed in.
 * The threshold overrides and createState give the base class its completion, period,
 * maximum-percentage and state settings.
 */
package analytics.player

import analytics.player.AnalyticsEventTracker.Companion.toStringMap
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.media.analytics.SourceTypeInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import qub.progression.ProgressionBodyApi

class VideoPlayerAnalytics(private val analyticsEventService: AnalyticsTracker, progressionService: ProgressionBodyApi, dispatcher: CoroutineDispatcher = Dispatchers.IO) : BasePlayerAnalytics(analyticsEventService, progressionService, dispatcher) {

    override val familyType = FamilyTypeEnum.TVAPLUS
    /**
     * percentThreshold and percentageThreshold are the Float and Int forms of the same 95 limit:
     * the first is returned by getCompletionThreshold, the second by getMaxPercentage.
     * timeThreshold, 15000, is returned by getPeriodMillis.
     */
    private val percentThreshold = 95.0F
    private val timeThreshold = 15000L
    private val percentageThreshold = 95

    /**
     * Chooses the property set by runtime type. Any other type, null included, throws
     * IllegalStateException, so every handler that calls this fails when the track is neither a
     * VideoDto nor a VideoStreamDto.
     */
    private fun buildProperties(mediaTrackDto: PlayableMedia?): Map<String, String> {
       return when (mediaTrackDto){
            is VideoDto ->{
                buildVideoProperties(mediaTrackDto)
            }
            is VideoStreamDto -> {
                buildVideoStreamProperties(mediaTrackDto)
            }
            else -> throw IllegalStateException("VideoPlayerAnalytics not supported mediaDto of type: $mediaTrackDto")
        }
    }

    private fun buildVideoProperties(dto : VideoDto): Map<String, String> {
        // Values such as owner?.value, videoParentDto?.title or episodeNumber can be null here,
        // before toStringMap turns the map into the Map<String, String> the handlers merge.
        val properties = hashMapOf(AnalyticsConstants.TrackingProperties.CONTENT_ID to dto.id,
                AnalyticsConstants.TrackingProperties.TYPOLOGY to dto.typology.value,
                AnalyticsConstants.TrackingProperties.SLUG to dto.slug,
                AnalyticsConstants.TrackingProperties.SOURCE to dto.source,
                AnalyticsConstants.TrackingProperties.OWNER to dto.owner?.value,
                AnalyticsConstants.TrackingProperties.CHANNEL_NAME to dto.channel,
                AnalyticsConstants.TrackingProperties.NAME to dto.title,
                AnalyticsConstants.TrackingProperties.EPISODE_NUMBER to dto.episodeNumber,
                AnalyticsConstants.TrackingProperties.SHOW_NAME to dto.videoParentDto?.title,
                AnalyticsConstants.TrackingProperties.ACTIVATION_DATE to dto.activationDate,
                AnalyticsConstants.TrackingProperties.SUB_TYPOLOGY to dto.subTypology)
        return properties.toStringMap()
    }

    private fun buildVideoStreamProperties(dto : VideoStreamDto): Map<String, String> {
        // A stream carries only the six identity and channel fields, with no title, episode, show,
        // activation date or sub-typology.
        val properties = hashMapOf(AnalyticsConstants.TrackingProperties.CONTENT_ID to dto.id,
                AnalyticsConstants.TrackingProperties.TYPOLOGY to dto.typology.value,
                AnalyticsConstants.TrackingProperties.SLUG to dto.slug,
                AnalyticsConstants.TrackingProperties.SOURCE to dto.source,
                AnalyticsConstants.TrackingProperties.OWNER to dto.owner?.value,
                AnalyticsConstants.TrackingProperties.CHANNEL_NAME to dto.channel)


        return properties.toStringMap()
    }

    /**
     * The position is divided by 1000 with integer division, so 15999 is sent as "15". Percentage
     * and licenser are added only when present. The properties come from currentTrack, not
     * mediaTrackDto, and because putAll runs last, any entry they share with a key set above
     * replaces it.
     */
    override fun sendPercentageEvent(mediaTrackDto: PlayableMedia?, currentPosition: Long, currentPercentage: Int?) {
        val map = mutableMapOf<String, String>()
        map[AnalyticsConstants.TrackingProperties.PLAYER_TIME_KEY.value] = (currentPosition / 1000).toString()
        currentPercentage?.let { map[AnalyticsConstants.TrackingProperties.PERCENTAGE_KEY.value] = it.toString() }
        (mediaTrackDto as? ContentDto)?.licenser?.let { map[AnalyticsConstants.TrackingProperties.LICENSER.value] = it }
        map.putAll(buildProperties(currentTrack))
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_PERCENT_PLAYED.value, map)
    }

    override fun sendPositionEvent(mediaTrackDto: PlayableMedia?, currentPosition: Long) {

    }

    /**
     * A null analyticsDto falls back to defaultDto, while progressionSourceContextType stays null
     * rather than taking the default's source type.
     */
    override fun createState(analyticsDto: AnalyticsDto?): AnalyticsPlayerTrackingSourceInfo {
        return AnalyticsPlayerTrackingSourceInfo(
                analyticsDto = analyticsDto ?: defaultDto,
                progressionSourceContextType = analyticsDto?.sourceType)
    }

    /**
     * Reported as TRACK_PLAYER_CANCELED; a null position leaves the player-time key out of the
     * map.
     */
    override fun onTrackPositionChanged(mediaTrackDto: PlayableMedia, currentPosition: Long?) {
        val map = mutableMapOf<String, String>()
        currentPosition?.let { map[AnalyticsConstants.TrackingProperties.PLAYER_TIME_KEY.value] = (it / 1000).toString() }
        map.putAll(buildProperties(currentTrack))
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_CANCELED.value, map)
    }

    /**
     * Ending carries no position, only the licenser when the media is a ContentDto that has one.
     */
    override fun onTrackEnded(mediaTrackDto: PlayableMedia?) {
        val map = mutableMapOf<String, String>()
        (mediaTrackDto as? ContentDto)?.licenser?.let { map[AnalyticsConstants.TrackingProperties.LICENSER.value] = it }
        map.putAll(buildProperties(currentTrack))
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_ENDING.value, map)
    }

    /**
     * This is the only handler that builds properties from its own argument, so a null
     * mediaTrackDto throws in buildProperties after the position and licenser are filled in. If
     * the built properties include the content-id key, they replace the pfuId set here.
     */
    override fun onTrackPlayed(mediaTrackDto: PlayableMedia?, currentPosition: Long) {
        val map = mutableMapOf<String, String>()
        mediaTrackDto?.pfuId?.let { map[AnalyticsConstants.TrackingProperties.CONTENT_ID.value] = it }
        map[AnalyticsConstants.TrackingProperties.PLAYER_TIME_KEY.value] = (currentPosition / 1000).toString()
        (mediaTrackDto as? ContentDto)?.licenser?.let { map[AnalyticsConstants.TrackingProperties.LICENSER.value] = it }
        map.putAll(buildProperties(mediaTrackDto))
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_PLAYING.value, map)
    }

    /**
     * Reported as TRACK_PLAYER_NEXT, with the same map shape as onTrackPositionChanged.
     */
    override fun onSeek(currentPosition: Long?) {
        val map = mutableMapOf<String, String>()
        currentPosition?.let { map[AnalyticsConstants.TrackingProperties.PLAYER_TIME_KEY.value] = (it / 1000).toString() }
        map.putAll(buildProperties(currentTrack))
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_NEXT.value, map)
    }

    /**
     * A pause is sent under TRACK_PLAYER_PREVIOUS, with the same map shape as onSeek.
     */
    override fun onPause(currentPosition: Long?) {
        val map = mutableMapOf<String, String>()
        currentPosition?.let { map[AnalyticsConstants.TrackingProperties.PLAYER_TIME_KEY.value] = (it / 1000).toString() }
        map.putAll(buildProperties(currentTrack))
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_PREVIOUS.value, map)
    }

    /**
     * Uses state.analyticsDto, which createState fills with the given dto or defaultDto.
     */
    override fun getEventParams(): Map<String, String> {
        return analyticsEventService.buildTrackingProperties(state.analyticsDto)
    }

    override fun getMaxPercentage(): Int {
        return percentageThreshold
    }

    /**
     * A blank contextId, such as "" or " ", is turned into null, so only a real context id is
     * reported.
     */
    override fun getSourceTypeInfo(): SourceTypeInfo = SourceTypeInfo(currentTrack?.contextId.takeIf { !it.isNullOrBlank() }, null, currentTrack?.contextMediaType)


    override fun getCompletionThreshold(): Float = percentThreshold

    override fun getPeriodMillis(): Long = timeThreshold
}
