/*
 * Applies one filter to every content list and drops the lists it rejects. A null input gives an
 * empty list.
 */
package app.content2

import com.sydarix.qub.common.media.dto.library.ContentListDto

fun filterContentLists(
    contentLists: List<ContentListDto>?,
    contentFilter: ContentFilter,
): List<ContentListDto> = contentLists
    ?.mapNotNull { contentFilter.filter(it) }
    ?: emptyList()
