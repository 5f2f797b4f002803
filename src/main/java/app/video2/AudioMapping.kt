/*
 * Converts a search Audio into an AudioDto: telraFenName fills showName, name fills label, and
 * each null text, duration or permission list becomes an empty string, 0L or an empty list.
 */
package app.video2

import com.sydarix.pfu.search.model.Audio
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.RatioImageDto

fun Audio.toAudioDto(): AudioDto =
    AudioDto(
        showName = telraFenName ?: "",
        fileUrl = fileUrl ?: "",
        duration = duration ?: 0L,
    ).apply {
        id = this@toAudioDto.id ?: ""
        slug = this@toAudioDto.slug ?: ""
        label = this@toAudioDto.name ?: ""
        source = this@toAudioDto.source ?: ""
        absoluteUrl = this@toAudioDto.absoluteUrl ?: ""
        permissionGroups = this@toAudioDto.permissionGroups ?: listOf()
        // A present image becomes a one-entry list marked ORIGINAL; a null image leaves mainImages
        // null.
        mainImages = this@toAudioDto.image?.let {
            listOf(
                RatioImageDto(
                    url = it,
                    identifier = AspectRatioIdentifier.ORIGINAL
                )
            )
        }
    }
