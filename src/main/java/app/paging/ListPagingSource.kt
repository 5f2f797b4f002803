/*
 * Turns a fetch that returns CommonResult lists into Paging 3 pages, copies every loaded item into
 * a LiveData list, and posts whether the first load came back empty. initialize must run before
 * the first load, because it supplies the lateinit LiveData targets and resets the first-load
 * flag. Each load calls the subclass's loadData and posts the accumulated items. It then fails
 * only on a first-load error, and otherwise builds a page whose next key comes from getNextKey.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import androidx.annotation.Keep as Keep2

@Keep2
abstract class ListPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

  /**
   * True from initialize until the first load ends; the finally block in load clears it even when
   * that load throws.
   */
  private var isInitialLoad = true
  private var pageSize = 0
  private var initialLoadSize = 0
  private var prefetchDistance = 0
  private lateinit var contentLiveData: MutableLiveData<List<Value>>
  private lateinit var isEmptyLiveData: MutableLiveData<Boolean>
  private val loadedItems = ArrayList<Value>()

  /**
   * A null refresh key makes every refresh start from a null key, which each subclass maps to its
   * own starting key.
   */
  override fun getRefreshKey(state: PagingState<Key, Value>): Key? {
    return null
  }

  fun getPageSize(): Int {
    return this.pageSize
  }

  open fun initialize(
    contentResponseLiveData: MutableLiveData<List<Value>>,
    isEmptyLiveData: MutableLiveData<Boolean>,
    pageSize: Int,
    initialLoadSize: Int,
    prefetchDistance: Int
  ) {
    this.contentLiveData = contentResponseLiveData
    this.isEmptyLiveData = isEmptyLiveData
    this.pageSize = pageSize
    this.initialLoadSize = initialLoadSize
    this.prefetchDistance = prefetchDistance
    isInitialLoad = true
  }

  override suspend fun load(params: LoadParams<Key>): PagingSource.LoadResult<Key, Value> {
    return try {
      val response = loadData(params, isInitialLoad)
      publishContent(response.data)

      // Only a first-load error fails the load; an error on a later load still becomes a page
      // built from whatever data came back.
      if (response.status == Status.ERROR && isInitialLoad) {
        PagingSource.LoadResult.Error(
          response.exception ?: Exception()
        )
      } else {
        buildPage(response.data)
      }
    } catch (error: Exception) {
      PagingSource.LoadResult.Error(error)
    } finally {
      isInitialLoad = false
    }
  }

  abstract suspend fun loadData(
    params: LoadParams<Key>,
    isFirstLoad: Boolean
  ): CommonResult<List<Value>>

  /**
   * Null data leaves the accumulated list untouched. Non-null data on the first load clears it
   * first. A snapshot copy of the accumulated list is posted every time.
   */
  private fun publishContent(data: List<Value>?) {
    data?.let {
      if (isInitialLoad) {
        loadedItems.clear()
      }
      if (data.isNotEmpty()) {
        loadedItems.addAll(data)
      }
    }
    contentLiveData.postValue(ArrayList(loadedItems))
  }

  private fun buildPage(data: List<Value>?): PagingSource.LoadResult<Key, Value> {
    publishEmptyState(data)

    return PagingSource.LoadResult.Page(
      data = data ?: emptyList(),
      prevKey = null,
      nextKey = getNextKey(data)
    )
  }

  private fun publishEmptyState(data: List<Value>?) {
    if (isInitialLoad) {
      isEmptyLiveData.postValue(data?.isEmpty() ?: true)
    }
  }

  abstract fun getNextKey(data: List<Value>?): Key?
}
