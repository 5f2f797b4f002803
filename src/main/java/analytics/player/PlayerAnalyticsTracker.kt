/*
 * Builds player analytics events as string property maps and passes them to the inherited
 * sendEvent. Each event map is filled the same way: the content id and typology when present, the
 * position converted from milliseconds to whole seconds, then the audio-only title, performer and
 * owner from buildMediaProperties. Percent, 30-second and ending events are dropped while
 * castService reports a connection; play, cancel, seek and pause events are sent regardless.
 * createState picks the source info that getEventParams later reads through state, and
 * onTrackChanged lets the base handle the change before switching familyType to RADIO for audio
 * tracks.
 */
package analytics.player

import cast.CastService
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.media.analytics.SourceTypeInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import qub.progression.ProgressionBodyApi
import app.tracking.AnalyticsTracker

class PlayerAnalyticsTracker(
    analyticsEventService: AnalyticsTracker,
    private val castService: CastService,
    progressionService: ProgressionBodyApi,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BasePlayerAnalytics(
    analyticsEventService,
    progressionService,
    dispatcher
) {

    /**
     * Keeps the tracker under its own field because the constructor parameter is otherwise only
     * handed to the base class; getEventParams uses it to build the source properties.
     */
    private val analyticsService: AnalyticsTracker = analyticsEventService

    /**
     * sourceTitle and sourceId start as empty strings and are never reassigned in this class, so
     * getSourceTypeInfo turns them into null ids.
     */
    private var sourceTitle: String? = ""
    private var sourceId: String? = ""
    private var mediaType: MediaTypeEnum = MediaTypeEnum.PODCAST_EPISODE
    /**
     * Fallback source for createState when no AnalyticsDto is supplied, tagged as the queue-list
     * source type.
     */
    private val defaultSource: AnalyticsDto = AnalyticsDto(
        TrackingSourceType.SOURCE_TYPE_QUEUE_LIST.value
    )
    /**
     * Starts as MUSIQUE; applyFamilyType only ever moves it to RADIO, so a later non-audio track
     * leaves it unchanged.
     */
    override var familyType: FamilyTypeEnum = FamilyTypeEnum.MUSIQUE

    /**
     * Only non-null fields are written, so a missing title, performer or owner leaves its key out
     * instead of storing an empty value; owner is stored through its value.
     */
    private fun addMediaProperties(mediaTrackDto: PlayableMedia?, map: MutableMap<String, String>) {
        mediaTrackDto?.mediaTitle?.let { name ->
            map[TrackingProperties.NAME.value] = name
        }

        mediaTrackDto?.mediaPerformer?.let { showName ->
            map[TrackingProperties.SHOW_NAME.value] = showName
        }

        mediaTrackDto?.owner?.let { owner ->
            map[TrackingProperties.OWNER.value] = owner.value
        }

    }

    /**
     * Returns an empty map for a null track or any typology other than AUDIO, which makes the
     * callers' putAll a no-op in those cases.
     */
    private fun buildMediaProperties(mediaTrackDto: PlayableMedia?): Map<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()
        when (mediaTrackDto?.typology) {
            TypologyEnum.AUDIO -> addMediaProperties(mediaTrackDto, map)
            else -> Unit
        }
        return map
    }

    // Audio tracks are reported under the radio family.
    private fun applyFamilyType(mediaTrackDto: PlayableMedia?) {
        when (mediaTrackDto?.typology) {
            TypologyEnum.AUDIO -> {
                familyType = FamilyTypeEnum.RADIO
            }

            else -> Unit
        }
    }

    override fun getMaxPercentage(): Int {
        return MAX_PERCENT
    }

    /**
     * currentPosition is in milliseconds and is truncated to whole seconds, e.g. 95400 ms becomes
     * "95"; the percentage key is omitted when currentPercentage is null.
     */
    override fun sendPercentageEvent(
        mediaTrackDto: PlayableMedia?,
        currentPosition: Long,
        currentPercentage: Int?
    ) {
        val map: MutableMap<String, String> = mutableMapOf()
        mediaTrackDto?.pfuId?.let { contentId ->
            map[TrackingProperties.CONTENT_ID.value] = contentId
        }
        mediaTrackDto?.typology?.let { typology ->
            map[TrackingProperties.TYPOLOGY.value] = typology.value
        }
        map[TrackingProperties.TIME_KEY.value] = (currentPosition / 1_000L).toString()
        currentPercentage?.let { percentage ->
            map[TrackingProperties.PERCENTAGE_KEY.value] = percentage.toString()
        }
        map.putAll(buildMediaProperties(mediaTrackDto))
        // The percent-played event is skipped while casting, but the map is still built.
        if (castService.isConnected().not()) {
            sendEvent(
                eventType = EventType.ACTION,
                eventName = TrackingEventType.TRACK_PLAYER_PERCENT_PLAYED.value,
                params = map
            )
        }
    }

    /**
     * Same properties as the percent event minus the percentage, sent under the 30-seconds-played
     * event name and also suppressed while casting.
     */
    override fun sendPositionEvent(mediaTrackDto: PlayableMedia?, currentPosition: Long) {
        val map: MutableMap<String, String> = mutableMapOf()
        mediaTrackDto?.pfuId?.let { contentId ->
            map[TrackingProperties.CONTENT_ID.value] = contentId
        }
        mediaTrackDto?.typology?.let { typology ->
            map[TrackingProperties.TYPOLOGY.value] = typology.value
        }
        map[TrackingProperties.TIME_KEY.value] = (currentPosition / 1_000L).toString()
        map.putAll(buildMediaProperties(mediaTrackDto))

        if (castService.isConnected().not()) {
            sendEvent(
                eventType = EventType.ACTION,
                eventName = TrackingEventType.TRACK_PLAYER_30S_PLAYED.value,
                params = map
            )
        }
    }

    /**
     * A content source is rebuilt from just its source type and sourceContentId, with the
     * progression context set to that source type; any other source, or null, passes through (null
     * becomes defaultSource) with a podcast-episode progression context. Both branches use
     * SOURCE_CONTENT_ID as the source property key.
     */
    override fun createState(analyticsDto: AnalyticsDto?): AnalyticsPlayerTrackingSourceInfo  =
        if (analyticsDto?.sourceType == TrackingSourceType.SOURCE_TYPE_CONTENT.value) {
            AnalyticsPlayerTrackingSourceInfo(
                analyticsDto = AnalyticsDto(
                    TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                    analyticsDto.sourceContentId
                ),
                sourceTypeProperty = TrackingProperties.SOURCE_CONTENT_ID.value,
                progressionSourceContextType = analyticsDto.sourceType
            )
        } else {
            AnalyticsPlayerTrackingSourceInfo(
                analyticsDto = analyticsDto ?: defaultSource,
                sourceTypeProperty = TrackingProperties.SOURCE_CONTENT_ID.value,
                progressionSourceContextType = MediaTypeEnum.PODCAST_EPISODE.value
            )
        }

    /**
     * Combines the analyticsDto and source property from the inherited state with sourceTitle and
     * sourceId.
     */
    override fun getEventParams(): Map<String, String> {
        return analyticsService.buildSourceProperties(
            analyticsDto = state.analyticsDto,
            trackingSourceTypeProperty = state.sourceTypeProperty,
            trackingSourceTypeIdQobuz = this.sourceTitle,
            trackingSourceTypeIdPfu = this.sourceId
        )
    }

    /**
     * Tick period of 15 * 1000 = 15000 ms.
     */
    override fun getPeriodMillis(): Long {
        return INTERVAL_MILLIS
    }

    /**
     * Source info is only produced while familyType is MUSIQUE; blank ids are mapped to null so a
     * consumer never receives an empty string as an id.
     */
    override fun getSourceTypeInfo(): SourceTypeInfo? {
        return if (familyType == FamilyTypeEnum.MUSIQUE) {
            SourceTypeInfo(
                id = this.sourceId?.takeIf { it.isNotBlank() },
                externalId = this.sourceTitle?.takeIf { it.isNotBlank() },
                mediaType = this.mediaType
            )
        } else {
            null
        }
    }

    /**
     * Completion threshold of 90, on the same scale as MAX_PERCENT of 100.
     */
    override fun getCompletionThreshold(): Float {
        return PERCENT_THRESHOLD
    }

    companion object{
        private const val PERCENT_THRESHOLD: Float= 90f
        private const val INTERVAL_MILLIS: Long =  15 * 1000L
        private const val MAX_PERCENT = 100
    }

    /**
     * Since mediaTrackDto is non-null here, typology is always added; the time key is added only
     * when a position is given. The cancel event is sent even while casting.
     */
    override fun onTrackPositionChanged(mediaTrackDto: PlayableMedia, currentPosition: Long?) {
        val map: MutableMap<String, String> = mutableMapOf()
        mediaTrackDto.pfuId?.let { contentId ->
            map[TrackingProperties.CONTENT_ID.value] = contentId
        }
        mediaTrackDto.typology.let { typology ->
            map[TrackingProperties.TYPOLOGY.value] = typology.value
        }

        currentPosition?.let { position ->
            map[TrackingProperties.TIME_KEY.value] = (position / 1_000L).toString()
        }

        map.putAll(buildMediaProperties(mediaTrackDto))
        sendEvent(
            eventType = EventType.ACTION,
            eventName = TrackingEventType.TRACK_PLAYER_CANCELED.value,
            params = map
        )
    }

    // Reports the current track rather than the given one.
    override fun onTrackEnded(mediaTrackDto: PlayableMedia?) {
        // The mediaTrackDto parameter is never read; every property comes from the inherited
        // currentTrack, and the event is suppressed while casting.
        val map: MutableMap<String, String> = mutableMapOf()
        currentTrack?.pfuId?.let { contentId ->
            map[TrackingProperties.CONTENT_ID.value] = contentId
        }
        currentTrack?.typology?.let { typology ->
            map[TrackingProperties.TYPOLOGY.value] = typology.value
        }
        map.putAll(buildMediaProperties(currentTrack))
        if (castService.isConnected().not()) {
            sendEvent(
                eventType = EventType.ACTION,
                eventName = TrackingEventType.TRACK_PLAYER_ENDING.value,
                params = map
            )
        }
    }

    /**
     * The play event is sent whether or not casting is connected, with the position truncated to
     * whole seconds.
     */
    override fun onTrackPlayed(mediaTrackDto: PlayableMedia?, currentPosition: Long) {
        val map: MutableMap<String, String> = mutableMapOf()
        mediaTrackDto?.pfuId?.let { contentId ->
            map[TrackingProperties.CONTENT_ID.value] = contentId
        }
        mediaTrackDto?.typology?.let { typology ->
            map[TrackingProperties.TYPOLOGY.value] = typology.value
        }
        map[TrackingProperties.TIME_KEY.value] = (currentPosition / 1_000L).toString()
        map.putAll(buildMediaProperties(mediaTrackDto))
        sendEvent(
            eventType = EventType.ACTION,
            eventName = TrackingEventType.TRACK_PLAYER_PLAYING.value,
            params = map
        )
    }

    /**
     * Builds the map from the inherited currentTrack; a null position simply leaves out the time
     * key, and the event is sent under the NEXT event name.
     */
    override fun onSeek(currentPosition: Long?) {
        val map: MutableMap<String, String> = mutableMapOf()

        currentTrack?.pfuId?.let { contentId ->
            map[TrackingProperties.CONTENT_ID.value] = contentId
        }
        currentTrack?.typology?.let { typology ->
            map[TrackingProperties.TYPOLOGY.value] = typology.value
        }
        currentPosition?.let {
            map[TrackingProperties.TIME_KEY.value] = (it / 1_000).toString()
        }
        map.putAll(buildMediaProperties(currentTrack))
        sendEvent(
            eventType = EventType.ACTION,
            eventName = TrackingEventType.TRACK_PLAYER_NEXT.value,
            params = map
        )
    }

    /**
     * Same construction as onSeek, differing only in sending the PREVIOUS event name.
     */
    override fun onPause(currentPosition: Long?) {
        val map: MutableMap<String, String> = mutableMapOf()

        currentTrack?.pfuId?.let { contentId ->
            map[TrackingProperties.CONTENT_ID.value] = contentId
        }
        currentTrack?.typology?.let { typology ->
            map[TrackingProperties.TYPOLOGY.value] = typology.value
        }
        currentPosition?.let {
            map[TrackingProperties.TIME_KEY.value] = (it / 1_000).toString()
        }
        map.putAll(buildMediaProperties(currentTrack))
        sendEvent(
            eventType = EventType.ACTION,
            eventName = TrackingEventType.TRACK_PLAYER_PREVIOUS.value,
            params = map
        )
    }

    /**
     * familyType is updated only after the base class has handled the track change, so the base
     * sees the previous family type during that call.
     */
    override fun onTrackChanged(mediaTrackDto: PlayableMedia?) {
        super.onTrackChanged(mediaTrackDto)
        applyFamilyType(mediaTrackDto)
    }

}
