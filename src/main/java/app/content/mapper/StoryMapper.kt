/*
 * Builds a StoryDto only for entities of STORY typology and returns null otherwise. Text fields
 * default to empty strings, authors become display names, and authoring info has its HTML tags
 * stripped. A missing or unknown subtypology becomes STORY. Shared fields come from
 * fillEntityFields, then the photos become ratio images.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.Author
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.content_delivery_service.v1.model.StoryEntity
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum
import app.json2.stripHtmlTags

/**
 * A null list gives null, and null entries are skipped.
 */
fun toAuthorNames(authors: List<Author?>?): List<String>? {
    return authors?.mapNotNull { it?.toAuthorName() }
}

/**
 * With a non-empty first name, gives the first and last names joined by a space. Otherwise it
 * gives only the last name, which must then be non-null or the call throws.
 */
fun Author.toAuthorName(): String {
    return if (!this.firstName.isNullOrEmpty()) {
        "${this.firstName} ${this.lastName}"
    } else {
        this.lastName!!
    }
}

fun StoryEntity.toStoryDto(): StoryDto? {
    return if (typology == EntityTypology.STORY) {
        StoryDto(
            strapline = strapline ?: "",
            headline = headline ?: "",
            subHeadline = subHeadline ?: "",
            smallHeadline = smallHeadline ?: "",
            lead = lead ?: "",
            webBodyContent = webBodyContent,
            mobileBodyContent = mobileBodyContent,
            lastUpdateDate = lastUpdateDate?.epochSecond,
            authors = toAuthorNames(authors),
            authoringInfo = authoringInfo?.stripHtmlTags(),
            categories = categories,
            qubContexts = qubContexts?.map { it.name } ?: listOf(),
            subTypology = subTypology?.let {
                // A subtypology name with no StorySubTypologyEnum match yields null here, which
                // then falls back to STORY.
                try {
                    StorySubTypologyEnum.valueOf(it.name)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: StorySubTypologyEnum.STORY,
            contentUrl = contentUrl,
            externalUrl = externalUrl
        ).also { story ->
            fillEntityFields(story)
            story.mainImages = mainPhoto?.toRatioImages()
            story.subImages = secondaryPhoto?.toRatioImages()
        }
    } else {
        null
    }
}
