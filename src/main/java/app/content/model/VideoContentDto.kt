/*
 * Base for video content: subclasses supply the seasons, rating, channel logo and advertisement,
 * the other fields come in as open constructor properties, and toMap adds all of them after the
 * parent's map entries.
 */
package app.content.model

import com.sydarix.qub.common.media.dto.CastDetailsDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

abstract class VideoContentDto(
    seasons: ContentListDto? = null,
    parentalRating: String? = null,
    channelLogoUrl: String? = null,
    open val genres           : List<String>?         = null,
    open val castDetailsDto   : CastDetailsDto?       = null,
    open val duration         : Long?                 = null,
    open val releaseYear      : String?               = null,
    open val showCaseImage    : List<RatioImageDto>?  = null,
    open val relatedContents  : ContentListDto?       = null,
    advertisement: ContentListDto? = null
) : ContentDto() {

    abstract val seasons: ContentListDto?
    abstract val parentalRating: String?
    abstract val channelLogoUrl: String?
    abstract val advertisement        : ContentListDto?

    val durationMillis : Long get() {
        // A missing duration counts as zero.
        return duration ?: 0L
    }

    override fun fromMap(map: Map<Any, Any?>): VideoContentDto? {
        super.fromMap(map)
        return null
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        // The parent's entries are written first, so any parent key with one of the names below is
        // overwritten here.
        super.toMap(map)
        // Keys are the property names as strings; null values are stored as null entries rather
        // than left out.
        map["seasons"] = seasons
        map["parentalRating"] = parentalRating
        map["channelLogoUrl"] = channelLogoUrl
        map["genres"] = genres
        map["duration"] = duration
        map["releaseYear"] = releaseYear
        map["castDetailsDto"] = castDetailsDto
        map["showCaseImage"] = showCaseImage
        map["relatedContents"] = relatedContents
        map["advertisement"] = advertisement
    }
}
