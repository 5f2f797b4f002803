/*
 * Converts a search Story into a StoryDto: subtitle becomes subHeadline, qubContexts and
 * permission groups default to empty lists, lastUpdateDate becomes epoch milliseconds, and the
 * shared text fields default to empty strings.
 */
package app.video2

import com.sydarix.pfu.search.model.Story
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.StoryDto

/**
 * A missing lastUpdateDate gives 0L, and externalUrl is kept as given, including null.
 */
fun Story.toStoryDto(): StoryDto =
    StoryDto(
        subHeadline = subtitle ?: "",
        qubContexts = qubContexts ?: listOf(),
        lastUpdateDate = lastUpdateDate?.toEpochMilli() ?: 0L,
        externalUrl = externalUrl
    ).apply {
        id = this@toStoryDto.id ?: ""
        slug = this@toStoryDto.slug ?: ""
        label = this@toStoryDto.name ?: ""
        source = this@toStoryDto.source ?: ""
        absoluteUrl = this@toStoryDto.absoluteUrl ?: ""
        permissionGroups = this@toStoryDto.permissionGroups ?: listOf()
        // Owner is matched to a ContentOwnerEnum constant by exact name; enumValueOf throws
        // IllegalArgumentException for a missing or unknown name, and that yields a null owner
        // rather than failing the mapping.
        owner = (this@toStoryDto.owner ?: "").let {
            try {
                enumValueOf<ContentOwnerEnum>(it)
            } catch (ex: IllegalArgumentException) {
                null
            }
        }
        mainImages = this@toStoryDto.image?.let {
            listOf(
                RatioImageDto(
                    url = it,
                    identifier = AspectRatioIdentifier.ORIGINAL
                )
            )
        }
    }
