package app.paging

import com.sydarix.qub.common.CommonResult
import annotations.Keep2

@Keep2
data class SlugPagingSourceResult<T>(val commonResult: CommonResult<T>, val slug: String?)
