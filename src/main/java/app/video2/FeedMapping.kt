/*
 * Converts a search Feed into a FeedDto, filling only the shared content fields: null id, slug,
 * name, source and absolute URL become empty strings, null permission groups an empty list, and an
 * image a single ORIGINAL entry or null.
 */
package app.video2

import com.sydarix.pfu.search.model.Feed
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.RatioImageDto

fun Feed.toFeedDto(): FeedDto =
    FeedDto().apply {
        id = this@toFeedDto.id ?: ""
        slug = this@toFeedDto.slug ?: ""
        label = this@toFeedDto.name ?: ""
        source = this@toFeedDto.source ?: ""
        absoluteUrl = this@toFeedDto.absoluteUrl ?: ""
        permissionGroups = this@toFeedDto.permissionGroups ?: listOf()
        mainImages = this@toFeedDto.image?.let {
            listOf(
                RatioImageDto(
                    url = it,
                    identifier = AspectRatioIdentifier.ORIGINAL
                )
            )
        }
    }
