/*
 * Turns media, story and navigation DTOs into flat string maps and sends them as analytics events.
 * Each tracking method builds a map keyed by TrackingProperties and passes it, with an EventType
 * and a TrackingEventType, to sendEvent. sendEvent converts the map with toStringMap and hands it
 * to trackEvent, which forwards it to the injected UserPropertyTracker. buildTrackingProperties
 * and buildSourceProperties only return maps for the caller and send nothing. Every call builds
 * fresh maps and keeps no state besides the tracker, so no call order is required.
 */
package analytics.player

import app.tracking.AnalyticsTracker
import app.tracking.UserPropertyTracker
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties.*
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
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
import tracking.toTrackingEventType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Every event this class emits reaches analyticsService only through trackEvent, which sendEvent
 * calls after converting the keys and values.
 */
class AnalyticsEventTracker(private val analyticsService: UserPropertyTracker) : AnalyticsTracker {

    /**
     * Passes the arguments through unchanged, so a null map stays null here and no "NULL"
     * substitution is applied.
     */
    override fun trackEvent(type: EventType, name: String, map: Map<String, String>?) {
        analyticsService.trackEvent(type, name, map)
    }

    override fun buildTrackingProperties(analyticsDto: AnalyticsDto): Map<String, String> {
        // The source type is upper-cased with a fixed locale, so the result does not change with
        // the device's default locale; a null sourceContentId comes out of toStringMap as "NULL".
        val properties = hashMapOf(
            SOURCE_TYPE to analyticsDto.sourceType.uppercase(Locale.CANADA_FRENCH),
            SOURCE_CONTENT_ID to analyticsDto.sourceContentId,
        )

        return properties.toStringMap()
    }

    override fun buildSourceProperties(
        analyticsDto: AnalyticsDto,
        trackingSourceTypeProperty: String,
        trackingSourceTypeIdQobuz: String?,
        trackingSourceTypeIdPfu: String?,
    ): Map<String, String> {
        val properties = mutableMapOf<String, String>()
        // Only the unknown source type is replaced, and it is reported as the queue list; any
        // other value is kept exactly as given, without upper-casing.
        val sourceType = analyticsDto.sourceType.takeIf { it != TrackingSourceType.SOURCE_TYPE_UNKNOWN.value }
            ?: TrackingSourceType.SOURCE_TYPE_QUEUE_LIST.value

        properties[SOURCE_TYPE.value] = sourceType

        // For a playlist, the helper writes SOURCE_TYPE again with the content value, and putAll
        // lets that overwrite the value set above, so a playlist source is reported as content
        // with its playlist ids attached.
        if (sourceType == TrackingSourceType.SOURCE_TYPE_PLAYLIST.value) {
            properties.putAll(
                buildPlaylistProperties(
                    trackingSourceTypeProperty,
                    trackingSourceTypeIdPfu,
                    trackingSourceTypeIdQobuz,
                ),
            )
        } else if (sourceType == TrackingSourceType.SOURCE_TYPE_CONTENT.value) {
            // With a null sourceContentId, the result holds only SOURCE_TYPE.
            analyticsDto.sourceContentId?.let {
                properties[trackingSourceTypeProperty] = it
            }
        } else {
            // Every other source type, including the queue-list fallback, reports only the Qobuz
            // id; the Pfu id is ignored on this path.
            properties.putAll(buildSourceProperties(trackingSourceTypeProperty, trackingSourceTypeIdQobuz))
        }

        // This map does not pass through toStringMap, so a missing value is either left out or
        // stored as "", never as "NULL".
        return properties
    }

    override fun trackStreamStart(videoStreamDto: VideoStreamDto, analyticsDto: AnalyticsDto) {
        // The value type is declared nullable so that the owner and the other optional fields can
        // go in as null; they are sent as "NULL".
        val properties = hashMapOf<TrackingProperties, String?>(
            CONTENT_ID to videoStreamDto.id,
            TYPOLOGY to videoStreamDto.typology.value,
            SOURCE_TYPE to analyticsDto.sourceType.uppercase(Locale.CANADA_FRENCH),
            SOURCE_CONTENT_ID to analyticsDto.sourceContentId,
            SLUG to videoStreamDto.slug,
            SOURCE to videoStreamDto.source,
            OWNER to videoStreamDto.owner?.value,
            CHANNEL_NAME to videoStreamDto.channel,
        )

        // A null licenser leaves the key out entirely, whereas the other null fields in this map
        // are still sent, as "NULL".
        videoStreamDto.licenser?.let {
            properties[LICENSER] = it
        }

        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_PLAYING, properties)
    }

    override fun trackStreamEnd(videoStreamDto: VideoStreamDto, analyticsDto: AnalyticsDto) {
        // Carries the same content and source fields as trackStreamStart, plus the title under
        // NAME; SOURCE and LICENSER are not sent.
        val properties = hashMapOf(
            CONTENT_ID to videoStreamDto.id,
            OWNER to videoStreamDto.owner?.value,
            TYPOLOGY to videoStreamDto.typology.value,
            SOURCE_TYPE to analyticsDto.sourceType.uppercase(Locale.CANADA_FRENCH),
            SOURCE_CONTENT_ID to analyticsDto.sourceContentId,
            SLUG to videoStreamDto.slug,
            NAME to videoStreamDto.title,
            CHANNEL_NAME to videoStreamDto.channel,
        )
        sendEvent(EventType.TRACK, TrackingEventType.VIEW_DETAILS, properties)
    }

    override fun trackVideoParentStart(videoParentDto: VideoParentDto, analyticsDto: AnalyticsDto) {
        val properties = hashMapOf<TrackingProperties, String?>(
            CONTENT_ID to videoParentDto.id,
            OWNER to videoParentDto.owner?.value,
            TYPOLOGY to videoParentDto.typology.value,
            SOURCE_TYPE to analyticsDto.sourceType.uppercase(Locale.CANADA_FRENCH),
            SOURCE_CONTENT_ID to analyticsDto.sourceContentId,
            SLUG to videoParentDto.slug,
            NAME to videoParentDto.title,
            CHANNEL_NAME to videoParentDto.channel,
        )
        sendEvent(EventType.TRACK, TrackingEventType.VIEW_DETAILS, properties)
    }

    override fun trackAudioShowView(audioShowDto: AudioShowDto, analyticsDto: AnalyticsDto) {
        val properties = hashMapOf<TrackingProperties, String?>(
            CONTENT_ID to audioShowDto.id,
            TYPOLOGY to audioShowDto.typology.value,
            SOURCE_TYPE to analyticsDto.sourceType.uppercase(Locale.CANADA_FRENCH),
            SOURCE_CONTENT_ID to analyticsDto.sourceContentId,
            OWNER to audioShowDto.owner?.value,
            SLUG to audioShowDto.slug,
            NAME to audioShowDto.title,
        )
        sendEvent(EventType.TRACK, TrackingEventType.VIEW_DETAILS, properties)
    }

    override fun trackChannelView(dto: ChannelDetailsDto) {
        // Sent as a SCREEN event rather than TRACK, with the channel's title under CHANNEL_NAME
        // and no content id.
        val properties = hashMapOf<TrackingProperties, String?>(
            SLUG to dto.slug,
            SOURCE to dto.source,
            CHANNEL_NAME to dto.title,
            OWNER to dto.owner?.value,
        )
        sendEvent(EventType.SCREEN, TrackingEventType.TV_CHANNEL, properties)
    }

    override fun trackVideoParentClick(dto: VideoParentDto) {
        val properties = hashMapOf<TrackingProperties, String?>(
            SLUG to dto.slug,
            SOURCE to dto.source,
            CHANNEL_NAME to dto.title,
            OWNER to dto.owner?.value,
        )
        // The event name comes from the parent's subTypology through toTrackingEventType, so this
        // one method can report different screens.
        sendEvent(EventType.SCREEN, dto.subTypology.toTrackingEventType(), properties)
    }

    override fun trackAudioShowClick(dto: AudioShowDto) {
        val properties = hashMapOf<TrackingProperties, String?>(
            SLUG to dto.slug,
            SOURCE to dto.source,
            OWNER to dto.owner?.value,
        )
        sendEvent(EventType.SCREEN, TrackingEventType.RADIO_SHOW, properties)
    }

    override fun trackFeedView(feedDto: FeedDto) {
        val properties = hashMapOf<TrackingProperties, String?>(
            SLUG to feedDto.slug,
            FEED_NAME to feedDto.title,
            FEED_TYPE to feedDto.subTypologyEnum.value,
            SOURCE to feedDto.source,
            OWNER to feedDto.owner?.value,
        )
        sendEvent(EventType.SCREEN, TrackingEventType.FEED, properties)
    }

    override fun trackFamilyContent(familyType: FamilyTypeEnum, dto: ContentDto?) {
        // Only these six family types map to a home screen; any other value gives null, and the
        // let below then sends nothing.
        val trackingEventType = when (familyType) {
            FamilyTypeEnum.VIDEO -> TrackingEventType.VIDEO_HOME
            FamilyTypeEnum.TVAPLUS -> TrackingEventType.TV_HOME
            FamilyTypeEnum.RADIO -> TrackingEventType.RADIO_HOME
            FamilyTypeEnum.LIVRE -> TrackingEventType.QUB_LIVRE_HOME
            FamilyTypeEnum.MUSIQUE -> TrackingEventType.QUB_MUSIQUE_HOME
            FamilyTypeEnum.INFO -> TrackingEventType.QUB_INFO_HOME
            else -> null
        }
        trackingEventType?.let {
            // dto may be null, in which case all three values are null and each is sent as "NULL".
            val properties = hashMapOf<TrackingProperties, String?>(
                SOURCE to dto?.source,
                OWNER to dto?.owner?.value,
                SLUG to dto?.slug,
            )
            sendEvent(EventType.SCREEN, it, properties)
        }
    }

    override fun trackContentView(contentDto: ContentDto) {
        val properties = mutableMapOf<TrackingProperties, String?>(
            CONTENT_ID to contentDto.id,
            OWNER to contentDto.owner?.value,
            TYPOLOGY to contentDto.typology.value,
        )
        sendEvent(EventType.TRACK, TrackingEventType.DOWNLOAD_CONTENT, properties)
    }

    override fun trackSearchResult(familyType: String?, contentDto: ContentDto) {
        val owner = contentDto.owner?.value
        // The branches are tested in order, so the family type takes precedence over the owner.
        // For example, familyType "FILMS" with owner "VRAI" gives TV_MOVIES, familyType null with
        // owner "VRAI" gives VRAI_HOME, and any other combination sends no event.
        val trackingEventType = when {
            familyType == "EMISSIONS" -> TrackingEventType.ON_DEMAND_EVENT
            familyType == "FILMS" -> TrackingEventType.TV_MOVIES
            owner == "TVAPLUS" -> TrackingEventType.TV_HOME
            owner == "VRAI" -> TrackingEventType.VRAI_HOME
            else -> null
        }
        trackingEventType?.let {
            val properties = hashMapOf(
                SLUG to contentDto.slug,
                OWNER to owner,
            )
            sendEvent(EventType.SCREEN, it, properties)
        }
    }

    override fun trackHomeView() {
        // Sends a fixed slug and no content data.
        val properties = hashMapOf(SLUG to "/en-rattrapage")
        sendEvent(EventType.SCREEN, TrackingEventType.REPLAY, properties)
    }

    override fun trackVideoView(dto: VideoDto) {
        val properties = hashMapOf<TrackingProperties, String?>(
            SLUG to dto.slug,
            SOURCE to dto.source,
            CHANNEL_NAME to dto.channel,
            OWNER to dto.owner?.value,
        )
        // As in trackVideoParentClick, the screen event name is derived from the video's
        // sub-typology.
        sendEvent(EventType.SCREEN, dto.subTypologyEnum.toTrackingEventType(), properties)
    }

    override fun trackFamilyFilter(familyType: FamilyTypeEnum) {
        // Only RADIO and TVAPLUS map to a schedule screen; every other family type sends nothing.
        val trackingEventType = when (familyType) {
            FamilyTypeEnum.RADIO -> TrackingEventType.RADIO_SCHEDULE
            FamilyTypeEnum.TVAPLUS -> TrackingEventType.TV_SCHEDULE
            else -> null
        }
        trackingEventType?.let {
            val properties = hashMapOf(SLUG to "/grille-horaire")
            sendEvent(EventType.SCREEN, it, properties)
        }
    }

    override fun trackStreamPlay(dto: VideoStreamDto) {
        val properties = hashMapOf<TrackingProperties, String?>(
            SLUG to dto.slug,
            SOURCE to dto.source,
            CHANNEL_NAME to dto.channel,
            OWNER to dto.owner?.value,
        )
        sendEvent(EventType.SCREEN, TrackingEventType.LIVE_TV, properties)
    }

    override fun trackContentClick(contentDto: ContentDto) {
        // The content label is reported under SOURCE_FOLLOWED as an ACTION event; no content id is
        // included.
        val properties = mapOf(
            SLUG to contentDto.slug,
            SOURCE_FOLLOWED to contentDto.label,
        )
        sendEvent(EventType.ACTION, TrackingEventType.FOLLOW_THE_SOURCE, properties)
    }

    override fun trackStoryView(storyDto: StoryDto) {
        trackStoryEvent(storyDto, TrackingEventType.REMOVE_FROM_FAVORITE)
    }

    override fun trackVideoStart(videoDto: VideoDto, analyticsDto: AnalyticsDto) {
        // This is the fullest video payload. SHOW_NAME is null when the video has no parent, and
        // it is then sent as "NULL".
        val properties = hashMapOf<TrackingProperties, String?>(
            CONTENT_ID to videoDto.id,
            TYPOLOGY to videoDto.typology.value,
            SOURCE_TYPE to analyticsDto.sourceType.uppercase(Locale.CANADA_FRENCH),
            SOURCE_CONTENT_ID to analyticsDto.sourceContentId,
            SLUG to videoDto.slug,
            OWNER to videoDto.owner?.value,
            NAME to videoDto.title,
            EPISODE_NUMBER to videoDto.episodeNumber,
            CHANNEL_NAME to videoDto.channel,
            SHOW_NAME to videoDto.videoParentDto?.title,
            ACTIVATION_DATE to videoDto.activationDate,
            SUB_TYPOLOGY to videoDto.subTypology,
        )
        sendEvent(EventType.TRACK, TrackingEventType.VIEW_DETAILS, properties)
    }

    override fun trackSearchOpened() {
        // An empty map still reaches trackEvent as an empty map, not as null.
        val properties = mapOf<TrackingProperties, String?>()
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_AD_STARTED, properties)
    }

    override fun onCreate() {
        val properties = mapOf<TrackingProperties, String?>()
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_PAUSE_AD_CLICKED, properties)
    }

    override fun trackLogin() {
        val properties = mapOf<TrackingProperties, String?>()
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_AD_CLICKED, properties)
    }

    override fun endSession() {
        val properties = mapOf<TrackingProperties, String?>()
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_AD_ENDED, properties)
    }

    override fun setTrackingEnabled(enable: Boolean) {
        val properties = hashMapOf(FULLSCREEN to enable.toString())
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_TOGGLE_FULLSCREEN, properties)
    }

    override fun trackStoryClick(storyDto: StoryDto) {
        trackStoryEvent(storyDto, TrackingEventType.ADD_TO_FAVORITE)
    }

    /**
     * Adds nothing when the Qobuz id is null, and falls back to the SOURCE_CONTENT_ID key when the
     * property name is blank. For example, ("", "42") gives {SOURCE_CONTENT_ID.value: "42"}, and
     * ("x", null) gives an empty map.
     */
    private fun buildSourceProperties(trackingSourceTypeProperty: String, trackingSourceTypeIdQobuz: String?): MutableMap<String, String> {
        val properties = mutableMapOf<String, String>()
        trackingSourceTypeIdQobuz?.let {
            val property = trackingSourceTypeProperty.takeIf { str -> str.isNotBlank() } ?: SOURCE_CONTENT_ID.value
            properties[property] = trackingSourceTypeIdQobuz
        }
        return properties
    }

    private fun buildPlaylistProperties(
        trackingSourceTypeProperty: String,
        trackingSourceTypeIdPfu: String?,
        trackingSourceTypeIdQobuz: String?,
    ): MutableMap<String, String> {
        val properties = mutableMapOf<String, String>()
        // The Pfu id is used unless it is null or empty, then the Qobuz id, then "". For example,
        // Pfu "" with Qobuz "42" gives "42", while Pfu " " is kept as " " because only emptiness
        // is checked here.
        properties[trackingSourceTypeProperty] = trackingSourceTypeIdPfu.takeUnless {
            it.isNullOrEmpty()
        } ?: (trackingSourceTypeIdQobuz ?: "")
        properties[SOURCE_TYPE.value] = TrackingSourceType.SOURCE_TYPE_CONTENT.value
        // This uses a slightly different rule from the line above. A null Pfu id falls back to the
        // Qobuz id, and a blank Pfu id such as " " also falls back to the Qobuz id. With Pfu = null
        // and Qobuz = "42", this is "42" like the property above.
        properties[SOURCE_CONTENT_ID.value] =
            (trackingSourceTypeIdPfu?.takeUnless { id -> id.isBlank() } ?: trackingSourceTypeIdQobuz).orEmpty()
        // Both raw ids are always present, with null stored as "", so callers always receive both
        // playlist keys.
        properties[PLAYLIST_ID_KEY.value] = trackingSourceTypeIdPfu.orEmpty()
        properties[PLAYLIST_QOBUZ_ID_KEY.value] = trackingSourceTypeIdQobuz.orEmpty()
        return properties
    }

    private fun trackStoryEvent(storyDto: StoryDto, trackingEventType: TrackingEventType) {
        // joinToString uses its default ", " separator, so ["Sports", "Hockey"] becomes "Sports,
        // Hockey". A missing key or null categories give "", which toStringMap later sends as
        // "NULL".
        val primaryCat = storyDto.categories?.get("primaire")?.joinToString() ?: ""
        val secondaryCat = storyDto.categories?.get("secondaire")?.joinToString() ?: ""
        // TYPOLOGY is the enum constant's name, "STORY". The story id is sent under both
        // CONTENT_ID and SOURCE_CONTENT_ID. A null lastUpdateDate becomes 0, which formats as
        // "1970-01-01T00:00:00.000Z".
        val properties = mapOf<TrackingProperties, String?>(
            CONTENT_ID to storyDto.id,
            TYPOLOGY to TrackingEventType.STORY.name,
            SOURCE_TYPE to TrackingSourceType.SOURCE_TYPE_CONTENT.value,
            OWNER to storyDto.owner?.value,
            TITLE to storyDto.headline,
            PRIMARY_CATEGORY to primaryCat,
            SECONDARY_CATEGORY to secondaryCat,
            PUBLISH_DATE to storyDto.publicationDate,
            HEADLINE to storyDto.smallHeadline,
            AUTHOR to (storyDto.authors?.joinToString() ?: ""),
            UPDATE_DATE to formatIsoDate(storyDto.lastUpdateDate ?: 0),
            SLUG to storyDto.slug,
            SOURCE_CONTENT_ID to storyDto.id,
            ORIGIN_SYSTEM_ID to storyDto.sourceReference?.id,
            NAME to "Page Article",
            ARTICLE_SOURCE to storyDto.sourceReference?.name,
            CONTENT_PERMISSION to storyDto.permissionGroups.toString(),
        )
        // Every story event is sent as an ACTION, and the caller chooses the event name.
        sendEvent(EventType.ACTION, trackingEventType, properties)
    }

    /**
     * This is the shared exit for every tracking method. The enum's value becomes the event name,
     * and the map is flattened to strings before it is forwarded.
     */
    fun sendEvent(
        type: EventType,
        name: TrackingEventType,
        properties: Map<TrackingProperties, String?>,
    ) {
        trackEvent(type, name.value, properties.toStringMap())
    }

    fun formatIsoDate(dateLong: Long): String {
        // A new formatter is created on each call, so no formatter state is shared between
        // callers. 'Z' is a quoted literal, and it matches only because the time zone is set to
        // GMT on the next line.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        // The Long is formatted as epoch milliseconds; for example, 1000 gives
        // "1970-01-01T00:00:01.000Z".
        return dateFormat.format(dateLong)
    }

    companion object {
        /**
         * Exposes the same conversion as a plain function for code that holds only the companion.
         */
        fun toProperties(properties: Map<TrackingProperties, String?>): Map<String, String> = properties.toStringMap()

        // Missing or empty values are sent as "NULL"
        fun Map<TrackingProperties, String?>.toStringMap(): Map<String, String> {
            // Each key is replaced by its string value. For example, {SLUG → "", OWNER → "VRAI"}
            // becomes {SLUG.value: "NULL", OWNER.value: "VRAI"}. If two keys share one string
            // value, toMap keeps the later entry.
            return map { (key, value) -> key.value to (value.takeUnless { it.isNullOrEmpty() } ?: "NULL") }.toMap()
        }
    }
}
