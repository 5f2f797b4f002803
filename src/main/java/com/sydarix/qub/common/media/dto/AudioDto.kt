/*
 * Audio content item that is a ContentDto, a PlayableMedia and a DownloadSource at once, so one
 * object can serve the player, downloads and map-based persistence. Most interface members are
 * answered from its own fields or from base properties such as title, mainImages and id. Equality
 * and hashing use only contentId, so two instances with different uuid values compare equal. toMap
 * and fromMap store and restore the constructor fields on top of the base fields that ContentDto
 * handles.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import java.util.Date
import java.util.UUID

@Keep
data class AudioDto(
    val showName: String = "",
    val fileUrl: String = "",
    override var uuid: String = UUID.randomUUID().toString(),
    override val duration: Long? = 0L,
    override val streamable: Boolean = true,
    override val subTypology: String? = "",
    override val typology: TypologyEnum = TypologyEnum.AUDIO,
    override val createdLocalAt: Date? = null,
) : ContentDto(), PlayableMedia, DownloadSource {

    /**
     * Body properties such as this one and parentAlias are not constructor parameters, so copy()
     * and toMap do not carry them.
     */
    override var isHiddenForRecentlyPlayed: Boolean = false
    override val contextId: String?
        get() = null

    override var parentAlias: String? = null

    /**
     * super<PlayableMedia> selects the PlayableMedia implementation by name.
     */
    override val contextMediaType: MediaTypeEnum?
        get() = super<PlayableMedia>.contextMediaType

    /**
     * copy() duplicates only the constructor properties; withBase(this) is then applied, and the
     * uuid is regenerated. Because equals compares contentId, the result still equals this.
     */
    override val copyNewUuid: PlayableMedia? get() = (copy().withBase(this) as AudioDto).apply {
        uuid = UUID.randomUUID().toString()
    }

    /**
     * Empty string when activationDate is null.
     */
    val date: String
        get() = activationDate ?: ""

    /**
     * Fixed value, so every audio download reports the same container id.
     */
    override val downloadContainerId: String
        get() = "-1"

    override val downloadId: String
        get() = id

    override val downloadUrl: String
        get() = fileUrl

    override val externalId: String?
        get() = super.externalId

    override val folderName: String
        get() = MediaType.AUDIO.toString()

    /**
     * An audio item downloads as a single unit, so the list holds only itself.
     */
    override val listOfDownloadable: List<DownloadSource>?
        get() = listOf(this)

    override val mediaArtwork: List<RatioImageDto>?
        get() = mainImages

    override val mediaPerformer: String
        get() = showName

    override val mediaPerformerId: String?
        get() = null

    override val mediaSubTitle: String?
        get() = null

    override val mediaTitle: String
        get() = title

    /**
     * The player sees PODCAST_EPISODE, while folderName and mediaTypeForDownload use AUDIO.
     */
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.PODCAST_EPISODE

    override val mediaTypeForDownload: String
        get() = "AUDIO"


    override val pfuId: String
        get() = super.pfuId

    override val recommendationType: RecommendationTypeEnum?
        get() = super<PlayableMedia>.recommendationType


    override val isPlayerNotificationSupported: Boolean
        get() = true

    override fun canBePersisted(): Boolean = true


    /**
     * Only contentId counts, which keeps hashCode consistent with the equals override below.
     */
    override fun hashCode(): Int = contentId.hashCode()

    override fun equals(other: Any?): Boolean {
        if (other !is AudioDto) return false
        if (contentId != other.contentId) return false
        return true
    }


    /**
     * Calls super first so the base entries go in, then adds the constructor fields; typology is
     * not written here, and fromMap leaves it at its AUDIO default.
     */
    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["showName"] = showName
        map["fileUrl"] = fileUrl
        map["uuid"] = uuid
        map["duration"] = duration
        map["streamable"] = streamable
        map["subTypology"] = subTypology
        map["createdLocalAt"] = createdLocalAt

    }

    /**
     * Lists the constructor fields only; base fields such as contentId do not appear.
     */
    override fun toString(): String =
        "" + "AudioDto(showName=$showName, fileUrl=$fileUrl, uuid=$uuid, duration=$duration, streamable=$streamable, subTypology=$subTypology, typology=$typology, createdLocalAt=$createdLocalAt)" + ""


    /**
     * Builds a new AudioDto instead of changing this one; super.fromMap runs on this instance
     * first, and withBase(this) is then applied to the result.
     */
    override fun fromMap(map: Map<Any, Any?>): AudioDto? {
        super.fromMap(map)

        val showNameX = (map["showName"]?.toString()) ?: ""
        val fileUrlX =
            (map["fileUrl"]?.toString()) ?: ""
        // A missing uuid gets a new random one, so two reads of the same map give different uuids
        // but objects that still compare equal.
        val uuidX =
            (map["uuid"]?.toString()) ?: UUID.randomUUID().toString()
        // Safe cast: a value boxed as Int, for example 120, gives null rather than throwing.
        val durationX = map["duration"] as? Long
        // A missing or non-Boolean value falls back to true, matching the constructor default.
        val streamableX = (map["streamable"]) as? Boolean ?: true
        // A missing subTypology yields null here, not the constructor default.
        val subTypologyX = map["subTypology"]?.toString()
        val createdLocalAtX = (map["createdLocalAt"]) as? Date

        val dtoX: ContentDto = AudioDto(
            showName = showNameX,
            fileUrl = fileUrlX,
            uuid = uuidX,
            duration = durationX,
            streamable = streamableX,
            subTypology = subTypologyX,
            createdLocalAt = createdLocalAtX,
        ).withBase(this) as AudioDto

        return dtoX as AudioDto
    }


}
