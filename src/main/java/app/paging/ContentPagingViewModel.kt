/*
 * Fixes the paging view model's item type to ContentDto and leaves it abstract.
 */
package app.paging

import com.sydarix.qub.common.media.dto.library.ContentDto
import androidx.annotation.Keep as Keep2

@Keep2
abstract class ContentPagingViewModel : PagingViewModel<ContentDto>()
