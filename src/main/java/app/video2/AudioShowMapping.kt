/*
 * Builds an AudioShowDto from a search AudioShow and returns it as ContentDto, so it fits the
 * generic content mapping. Null id, slug, name, source and absolute URL become empty strings, and
 * null permission groups become an empty list.
 */
package app.video2

import com.sydarix.pfu.search.model.AudioShow
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.library.ContentDto

fun AudioShow.toContentDto(): ContentDto =
    AudioShowDto().apply {
        id = this@toContentDto.id ?: ""
        slug = this@toContentDto.slug ?: ""
        label = this@toContentDto.name ?: ""
        source = this@toContentDto.source ?: ""
        absoluteUrl = this@toContentDto.absoluteUrl ?: ""
        permissionGroups = this@toContentDto.permissionGroups ?: listOf()
        // A null image gives null mainImages.
        mainImages = this@toContentDto.image?.let {
            listOf(
                RatioImageDto(
                    url = it,
                    identifier = AspectRatioIdentifier.ORIGINAL
                )
            )
        }
    }
