/*
 * Declares a suspending transform over an optional list of content lists.
 */
package app.multicontent2

import com.sydarix.qub.common.media.dto.library.ContentListDto

interface ContentListTransformer {
    suspend fun transformListContents(listToTransform: List<ContentListDto>?): List<ContentListDto>?
}
