/*
 * Content entry that carries only a slug; @Keep keeps it when the code is shrunk.
 */
package ade.tv.main.data

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class SeeAllDto(
    override var slug: String
): ContentDto()
