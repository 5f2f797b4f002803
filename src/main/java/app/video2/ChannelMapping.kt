/*
 * Converts a search Channel into a ChannelDto, setting only the shared content fields: null id,
 * slug, name, source and absolute URL become empty strings, null permission groups an empty list,
 * and a present image a single ORIGINAL image entry.
 */
package app.video2

import com.sydarix.pfu.search.model.Channel
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.RatioImageDto

fun Channel.toChannelDto(): ChannelDto =
    ChannelDto().apply {
        id = this@toChannelDto.id ?: ""
        slug = this@toChannelDto.slug ?: ""
        label = this@toChannelDto.name ?: ""
        source = this@toChannelDto.source ?: ""
        absoluteUrl = this@toChannelDto.absoluteUrl ?: ""
        permissionGroups = this@toChannelDto.permissionGroups ?: listOf()
        mainImages = this@toChannelDto.image?.let {
            listOf(
                RatioImageDto(
                    url = it,
                    identifier = AspectRatioIdentifier.ORIGINAL
                )
            )
        }
    }
