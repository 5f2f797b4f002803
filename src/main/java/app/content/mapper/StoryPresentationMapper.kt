/*
 * Builds a lighter StoryDto from a story presentation entity and returns null unless the typology
 * is STORY. The secondary label fills the strapline and the label fills the small headline. Body,
 * lead, authors and images are not set, and fillPresentationFields supplies the shared fields.
 */
package app.content.mapper

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.content_delivery_service.v1.model.StoryPresentationEntity
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum

fun StoryPresentationEntity.toStoryDto(): StoryDto? {
    return if (typology == EntityTypology.STORY) {
        StoryDto(
            strapline = secondaryLabel ?: "",
            headline = headline ?: "",
            smallHeadline = label ?: "",
            lastUpdateDate = lastUpdateDate?.epochSecond,
            qubContexts = qubContexts?.map { it.name } ?: listOf(),
            subTypology = subTypology?.let {
                // A missing subtypology, or one with no matching name, falls back to STORY.
                try {
                    StorySubTypologyEnum.valueOf(it.name)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: StorySubTypologyEnum.STORY,
            externalUrl = externalUrl,
            categories = categories,
            hasMainVideo = hasMainVideo
        ).also {
            fillPresentationFields(it)
        }
    } else {
        null
    }
}
