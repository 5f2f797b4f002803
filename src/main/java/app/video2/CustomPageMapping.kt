/*
 * Converts a search CustomPage into a CustomPageDto, passing id and externalUrl to the constructor
 * and filling the shared content fields, description included, with empty strings or an empty list
 * where the source value is null.
 */
package app.video2

import com.sydarix.pfu.search.model.CustomPage
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.RatioImageDto

fun CustomPage.toCustomPageDto(): CustomPageDto =
    CustomPageDto(id ?: "", externalUrl = externalUrl).apply {
        id = this@toCustomPageDto.id ?: ""
        slug = this@toCustomPageDto.slug ?: ""
        label = this@toCustomPageDto.name ?: ""
        source = this@toCustomPageDto.source ?: ""
        description = this@toCustomPageDto.description ?: ""
        absoluteUrl = this@toCustomPageDto.absoluteUrl ?: ""
        permissionGroups = this@toCustomPageDto.permissionGroups ?: listOf()
        // The owner text must match a ContentOwnerEnum constant name exactly; enumValueOf throws
        // IllegalArgumentException for a null or unknown owner, and that ends as a null owner
        // rather than a failure.
        owner = (this@toCustomPageDto.owner ?: "").let {
            try {
                enumValueOf<ContentOwnerEnum>(it)
            } catch (ex: IllegalArgumentException) {
                null
            }
        }
        mainImages = this@toCustomPageDto.image?.let {
            listOf(
                RatioImageDto(
                    url = it,
                    identifier = AspectRatioIdentifier.ORIGINAL
                )
            )
        }
    }
