/*
 * Contract for loading lazily fetched content lists in a coroutine scope given by the caller. Both
 * the input and the result may be null.
 */
package content

import com.sydarix.qub.common.media.dto.library.ContentListDto
import kotlinx.coroutines.CoroutineScope

interface LazyContentLoader {
    suspend fun loadLazyContent(
        contentToLazyLoad: List<ContentListDto>?,
        coroutineScope: CoroutineScope
    ): List<ContentListDto>?
}
