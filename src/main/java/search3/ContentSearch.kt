/*
 * Declares a content search by typology pairs, query text, result limit and optional owner, whose
 * result may be null.
 */
package search3

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentSearch {
    suspend fun search(
        typologiesSubTypologies: List<TypologySubTypology>,
        query: String,
        limit: Int,
        owner: String? = null,
    ): CommonResult<List<ContentDto>>?
}
