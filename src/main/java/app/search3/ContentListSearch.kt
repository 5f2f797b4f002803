/*
 * Specializes SearchSource for content lists, counting a null or empty list as empty.
 */
package app.search3

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentListSearch : SearchSource<List<@JvmWildcard ContentDto>> {
    override fun isEmpty(response: List<@JvmWildcard ContentDto>?): Boolean {
        return response == null || response.isEmpty()
    }
}
