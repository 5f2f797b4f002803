package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import app.download.DownloadSource
import java.util.UUID

/**
 * Data class representing a Video DTO (Data Transfer Object).
 *
 * @property episodeNumber The episode number of the video.
 * @property seasonNumber The season number of the video.
 * @property channel The channel of the video.
 * @property parentalRating The parental rating of the video.
 * @property videoParentDto The parent DTO of the video.
 * @property referenceId The reference ID of the video.
 * @property uuid The unique identifier of the video.
 * @property duration The duration of the video in milliseconds.
 * @property streamable Whether the video is streamable or not.
 * @property subTypologyEnum The sub-typology of the video.
 * @property nextVideo The next video in the list.
 * @property channelLogoUrl The URL of the channel's logo.
 * @property vamContext The VAM context of the video.
 * @property url The URL of the video.
 * @property genre The genre of the video.
 * @property typology The typology of the video.
 * @property isRecommendation Whether the video is a recommendation or not.
 * @property externalUrl The external URL of the video.
 * @property shouldShowAds Whether the video should show ads or not.
 *
 * @see ContentDto
 * @see PlayableMedia
 */
@Keep
data class VideoDto(
    val episodeNumber: String? = null,
    val seasonNumber: String? = null,
    val channel: String? = null,
    val parentalRating: String? = null,
    val videoParentDto: VideoParentDto? = null,
    val referenceId: String = "",
    override var uuid: String = UUID.randomUUID().toString(),
    override val duration: Long? = 0L,
    override val streamable: Boolean = true,
    val subTypologyEnum: VideoSubTypologyEnum = VideoSubTypologyEnum.UNKNOWN,
    var nextVideo: VideoDto? = null,
    val channelLogoUrl: String? = null,
    val vamContext: Map<String, String> = mapOf(),
    val url: String? = null,
    val genre: String? = null,
    override val typology: TypologyEnum = TypologyEnum.VIDEO,
    var isRecommendation: Boolean = false,
    val externalUrl: String? = null,
    val shouldShowAds: Boolean = false
) : ContentDto(),
    PlayableMedia,
    DownloadSource {
    override val externalId: String?
        get() = super.externalId
    override var isHiddenForRecentlyPlayed: Boolean = false

    override var parentAlias: String? = ""
    /**
     * Computed once at construction from subTypologyEnum.
     */
    override val subTypology: String? = subTypologyEnum.name
    /**
     * Always NEXT_VIDEO, whatever isRecommendation holds.
     */
    override val recommendationType: RecommendationTypeEnum
        get() = RecommendationTypeEnum.NEXT_VIDEO

    override val pfuId: String
        get() = id

    /**
     * Both context values are null when there is no videoParentDto.
     */
    override val contextMediaType: MediaTypeEnum?
        get() = videoParentDto?.mediaType
    override val contextId: String?
        get() = videoParentDto?.pfuId

    /**
     * A null duration reads as 0.
     */
    val durationMillis: Long
        get() = duration ?: 0L
    override val mediaPerformerId: String?
        get() = null

    /**
     * A single video is its own download list, with one item.
     */
    override val listOfDownloadable: List<VideoDto>
        get() = listOf(this)
    override val downloadId: String
        get() = id
    override val downloadContainerId: String
        get() = "-1"

    override val downloadUrl: String?
        get() = null
    override val mediaTypeForDownload: String
        get() = "EPISODE"
    override val folderName: String
        get() = MediaType.EPISODE.toString()

    /**
     * The properties used for the Media Info.
     */
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.EPISODE
    override val mediaTitle: String
        get() = title
    override val mediaSubTitle: String?
        get() = videoParentDto?.title
    override val mediaArtwork: List<RatioImageDto>?
        get() = videoParentDto?.images
    override val isPlayerNotificationSupported: Boolean
        get() = false

    /**
     * Equality rests on contentId alone, so two videos with the same contentId but different uuid,
     * nextVideo or isRecommendation are equal.
     */
    override fun equals(other: Any?) = (other is VideoDto) && contentId == other.contentId
    /**
     * Hashes only contentId to match equals, so reassigning uuid, nextVideo or isRecommendation
     * never changes the hash.
     */
    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["episodeNumber"] = episodeNumber
        map["seasonNumber"] = seasonNumber
        map["channel"] = channel
        map["parentalRating"] = parentalRating
        map["videoParentDto"] = videoParentDto
        map["referenceId"] = referenceId
        // videoParentDto and nextVideo are stored as objects, not nested maps; fromMap reads them
        // back with as?, so any other type becomes null.
        map["nextVideo"] = nextVideo
        map["channelLogoUrl"] = channelLogoUrl
        map["vamContext"] = vamContext
        map["url"] = url
        map["uuid"] = uuid
        map["duration"] = duration
        map["streamable"] = streamable
        // Writes the enum's value, while fromMap reads this key back with valueOf, which matches
        // constant names.
        map["subTypology"] = subTypologyEnum.value
        map["genre"] = genre
        map["externalUrl"] = externalUrl
        map["shouldShowAds"] = shouldShowAds
        map["isRecommendation"] = isRecommendation

    }

    override fun toString(): String {
        return "VideoDto(episodeNumber=$episodeNumber, seasonNumber=$seasonNumber, channel=$channel, parentalRating=$parentalRating, videoParentDto=$videoParentDto, referenceId=$referenceId, uuid=$uuid, duration=$duration, streamable=$streamable, subTypologyEnum=$subTypologyEnum, nextVideo=$nextVideo, channelLogoUrl=$channelLogoUrl, vamContext=$vamContext, url=$url, genre=$genre, typology=$typology, isRecommendation=$isRecommendation, externalUrl=$externalUrl, shouldShowAds=$shouldShowAds)"
    }

    /**
     * Returns a new VideoDto built from the map. The receiver is passed to withBase but its own
     * video fields are not used.
     */
    override fun fromMap(map: Map<Any, Any?>): VideoDto {
        super.fromMap(map)
        // A missing uuid gets a fresh random one, so two reads of the same map give different
        // uuids.
        val videoDto = VideoDto(
            episodeNumber = map["episodeNumber"]?.toString(),
            seasonNumber = map["seasonNumber"]?.toString(),
            channel = map["channel"]?.toString(),
            parentalRating = map["parentalRating"]?.toString(),
            videoParentDto = map["videoParentDto"] as? VideoParentDto,
            referenceId = map["referenceId"]?.toString() ?: "",
            nextVideo = map["nextVideo"] as? VideoDto,
            channelLogoUrl = map["channelLogoUrl"]?.toString(),
            vamContext = map["vamContext"] as? Map<String, String> ?: emptyMap(),
            url = map["url"]?.toString(),
            uuid = map["uuid"]?.toString() ?: UUID.randomUUID().toString(),
            duration = map["duration"] as? Long,
            streamable = map["streamable"] as? Boolean ?: true,
            subTypologyEnum = try {
                // A string that names no constant throws IllegalArgumentException here, and the
                // result falls back to UNKNOWN.
                VideoSubTypologyEnum.valueOf(map["subTypology"].toString())
            } catch (e: IllegalArgumentException) {
                null
            } ?: VideoSubTypologyEnum.UNKNOWN,
            genre = map["genre"]?.toString(),
            externalUrl = map["externalUrl"]?.toString(),
            shouldShowAds = map["shouldShowAds"] as? Boolean ?: false,
            isRecommendation = map["isRecommendation"] as? Boolean ?: false
        )
        return videoDto.withBase(this) as VideoDto
    }
}
