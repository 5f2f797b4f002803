/*
 * StoryDto carries one editorial story, with every field optional and defaulted, and it converts
 * to and from a loose key/value map. toMap writes the ContentDto base entries first and then one
 * key per story field. fromMap is called on an existing instance, which runs the base read on
 * itself and then builds a new StoryDto from the map. Equality and hashing depend only on
 * contentId, not on the data class fields.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

@Keep
data class StoryDto(
    val type: String? = null,
    val idQobuz: String? = null,
    val content: String? = null,
    val state: String? = null,
    val authoringInfo: String? = null,
    val authors: List<String>? = null,
    val smallHeadline: String? = null,
    val headline: String? = null,
    val lead: String? = null,
    val strapline: String? = null,
    val subHeadline: String? = null,
    val webBodyContent: String? = null,
    val mobileBodyContent: String? = null,
    val lastUpdateDate: Long? = null,
    val categories: Map<String, List<String>>? = null,
    val qubContexts: List<String> = emptyList(),
    override val typology: TypologyEnum = TypologyEnum.STORY,
    val subTypology: StorySubTypologyEnum =  StorySubTypologyEnum.STORY,
    val contentUrl: String? = null,
    val externalUrl: String? = null,
    val hasMainVideo: Boolean? = null,
) : ContentDto() {
    /**
     * Starts as an empty string rather than null.
     */
    override var parentAlias: String? = ""

    override val externalId: String?
        get() = this.idQobuz

    /**
     * Stays ARTICLE for every subTypology, including IMMERSIVE_STORY and COLUMN.
     */
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.ARTICLE

    val mainPhotos: List<RatioImageDto>?
        get() = this.mainImages

    val secondaryPhotos: List<RatioImageDto>?
        get() = this.subImages

    /**
     * Yields an empty string, never null, when activationDate is absent.
     */
    val publicationDate: String
        get() = this.activationDate ?: ""



    /**
     * Two StoryDtos are equal when their contentIds match, even if every other field differs, and
     * any non-StoryDto gives false.
     */
    override fun equals(other: Any?): Boolean {
        if(other is StoryDto){
            if(this.contentId != other.contentId){
                return false
            }
        }
        else {
            return false
        }
        return true

    }

    /**
     * Uses only contentId, so that objects equal under equals share a hash.
     */
    override fun hashCode(): Int {
        return this.contentId.hashCode()
    }

    /**
     * Keys for null fields are still written, with null values, and typology is never written
     * here.
     */
    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)

        map["type"] = type
        map["idQobuz"] = idQobuz
        map["content"] = content
        map["state"] = state
        map["authoringInfo"] = authoringInfo
        map["authors"] = authors
        map["smallHeadline"] = smallHeadline
        map["headline"] = headline
        map["lead"] = lead
        map["strapline"] = strapline
        map["subHeadline"] = subHeadline
        map["webBodyContent"] = webBodyContent
        map["mobileBodyContent"] = mobileBodyContent
        map["lastUpdateDate"] = lastUpdateDate
        map["categories"] = categories
        map["qubContexts"] = qubContexts
        // Stores the string value, for example "IMMERSIVE_STORY", which equals the constant name
        // so that fromMap can read it back with valueOf.
        map["subTypology"] =  subTypology.value
        map["contentUrl"] =  contentUrl
        map["externalUrl"] =  externalUrl
        map["hasMainVideo"] =  hasMainVideo

    }

    override fun fromMap(map: Map<Any, Any?>): StoryDto {
        super.fromMap(map)

        // Any non-null value is turned into its text, so a number 42 becomes "42".
        val type = map["type"]?.toString()
        val idQobuz = map["idQobuz"]?.toString()
        val content = map["content"]?.toString()
        val state = map["state"]?.toString()
        val authoringInfo = map["authoringInfo"]?.toString()
        // The as? cast checks only that the value is a List; it does not check element types.
        val authors = map["authors"] as? List<String>
        val smallHeadline = map["smallHeadline"]?.toString()
        val headline = map["headline"]?.toString()
        val lead = map["lead"]?.toString()
        val strapline = map["strapline"]?.toString()
        val subHeadline = map["subHeadline"]?.toString()
        val webBodyContent = map["webBodyContent"]?.toString()
        val mobileBodyContent = map["mobileBodyContent"]?.toString()
        // The stored value must print as a whole number: a Long 1700 works, but a Double 1.0
        // prints "1.0" and toLong throws NumberFormatException.
        val lastUpdateDate = map["lastUpdateDate"]?.toString()?.toLong()

        val categories = map["categories"] as? Map<String, List<String>>
        // A missing key or a value that is not a List both give an empty list.
        val qubContexts = map["qubContexts"] as? List<String> ?: emptyList()
        // Unknown or missing sub-typology falls back to STORY
        val storySubTypology = try {
            // A missing key prints as "null", which matches no constant, so it takes the STORY
            // fallback.
            StorySubTypologyEnum.valueOf(map["subTypology"].toString())
        } catch (ex: IllegalArgumentException) {
            null
        } ?: StorySubTypologyEnum.STORY
        val contentUrl = map["contentUrl"]?.toString()
        val externalUrl = map["externalUrl"]?.toString()
        // Only a real Boolean is kept; the string "true" gives null.
        val hasMainVideo = map["hasMainVideo"] as? Boolean

        // typology is not passed, so every rebuilt story gets the default STORY.
        val dto = StoryDto(
            type = type,
            idQobuz = idQobuz,
            content = content,
            state = state,
            authoringInfo = authoringInfo,
            authors = authors,
            smallHeadline = smallHeadline,
            headline = headline,
            lead = lead,
            strapline = strapline,
            subHeadline = subHeadline,
            webBodyContent = webBodyContent,
            mobileBodyContent = mobileBodyContent,
            lastUpdateDate = lastUpdateDate,
            categories = categories,
            qubContexts = qubContexts,
            subTypology = storySubTypology,
            contentUrl = contentUrl,
            externalUrl = externalUrl,
            hasMainVideo = hasMainVideo,
        )

        // super.fromMap(map) has already run on this before withBase(this) is applied to the new
        // dto; the result is then cast back to StoryDto.
        return dto.withBase(this) as StoryDto

    }

    /**
     * Lists the constructor fields only, so base fields and parentAlias do not appear.
     */
    override fun toString(): String {
        return "StoryDto(" +
                "type=$type, " +
                "idQobuz=$idQobuz, " +
                "content=$content, " +
                "state=$state, " +
                "authoringInfo=$authoringInfo, " +
                "authors=$authors, " +
                "smallHeadline=$smallHeadline, " +
                "headline=$headline, " +
                "lead=$lead, " +
                "strapline=$strapline, " +
                "subHeadline=$subHeadline, " +
                "webBodyContent=$webBodyContent, " +
                "mobileBodyContent=$mobileBodyContent, " +
                "lastUpdateDate=$lastUpdateDate, " +
                "categories=$categories, " +
                "qubContexts=$qubContexts, " +
                "typology=$typology, " +
                "subTypology=$subTypology, " +
                "contentUrl=$contentUrl, " +
                "externalUrl=$externalUrl, " +
                "hasMainVideo=$hasMainVideo" +
                ")"
    }
    /**
     * Stories expose no download sources.
     */
    override val listOfDownloadable: List<DownloadSource>?
        get() = null
}
