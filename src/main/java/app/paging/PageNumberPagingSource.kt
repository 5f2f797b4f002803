/*
 * Pages by zero-based page number. load fetches the key's page with the base page size, then
 * stores the next page number, which getNextKey returns right after. A null or empty result stores
 * null and ends the list; for example, key 2 with items gives next key 3. getPagingConfig offers a
 * page size of 20, prefetch of 4 and initial size of 20.
 */
package app.paging

import androidx.paging.PagingConfig
import com.sydarix.qub.common.CommonResult
import androidx.annotation.Keep as Keep2

@Keep2
abstract class PageNumberPagingSource<Value : Any> : ListPagingSource<Int, Value>() {

  companion object

  private var nextKey: Int? = 0

  private val pagingConfig: PagingConfig = PagingConfig(
    pageSize = 20,
    prefetchDistance = 4,
    initialLoadSize = 20
  )

  private suspend fun load(
    params: LoadParams<Int>,
    isFirstLoad: Boolean
  ): CommonResult<List<Value>> {
    val currentKey = params.key ?: 0

    val response = fetchPage(currentKey, this.getPageSize())

    nextKey = computeNextKey(response.data, currentKey)
    return response
  }

  fun getPagingConfig(): PagingConfig = pagingConfig

  abstract suspend fun fetchPage(nextPageNumber: Int, pageSize: Int): CommonResult<List<Value>>

  override suspend fun loadData(
    params: LoadParams<Int>,
    isFirstLoad: Boolean
  ): CommonResult<List<Value>> {
    return load(params, isFirstLoad)
  }

  override fun getNextKey(data: List<Value>?): Int? {
    return nextKey
  }

  open fun computeNextKey(data: List<Value>?, nextPageNumber: Int): Int? {

    return if (data.isNullOrEmpty()) {
      null
    } else {
      nextPageNumber + 1
    }
  }
}
