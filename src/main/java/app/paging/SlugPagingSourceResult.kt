/*
 * Pairs a fetched page's result with the slug that keys the next page.
 */
package app.paging

import com.sydarix.qub.common.CommonResult
import androidx.annotation.Keep as Keep2

@Keep2
data class SlugPagingSourceResult<T>(val commonResult: CommonResult<T>, val slug: String?)
