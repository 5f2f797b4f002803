/*
 * Pages by string keys, where a key is either a bare slug or a URI query carrying slug, offset and
 * count parameters. initializeWithSlug seeds the first key and passes this fixed config to the
 * base initialize. Each load parses the key, calls the subclass's fetchPage and stores the slug it
 * returns as the next key. A null or blank returned slug ends paging.
 */
package app.paging

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingConfig
import com.sydarix.qub.common.CommonResult
import androidx.annotation.Keep as Keep2

@Keep2
abstract class SlugPagingSource<Value : Any> : ListPagingSource<String, Value>() {

  companion object {
    const val PAGE_SIZE = 0
  }

  private var nextSlug: String? = null

  private val pagingConfig: PagingConfig = PagingConfig(
    pageSize = PAGE_SIZE,
    prefetchDistance = 5,
    initialLoadSize = 0
  )

  /**
   * With jumping on, a jump refreshes from the base class's null refresh key, which load maps to
   * the stored nextSlug.
   */
  override val jumpingSupported: Boolean
    get() = true

  override fun getNextKey(data: List<Value>?): String? {
    return if (nextSlug.isNullOrBlank()) {
      null
    } else {
      nextSlug
    }
  }

  fun getPagingConfig(): PagingConfig {
    return this.pagingConfig

  }

  open fun initializeWithSlug(
    contentResponseLiveData: MutableLiveData<List<Value>>,
    isEmptyLiveData: MutableLiveData<Boolean>,
    initialKey: String?
  ) {
    this.nextSlug = initialKey
    val config = getPagingConfig()

    super.initialize(
      contentResponseLiveData,
      isEmptyLiveData,
      config.pageSize,
      config.initialLoadSize,
      config.prefetchDistance
    )
  }

  override suspend fun loadData(
    params: LoadParams<String>,
    isFirstLoad: Boolean
  ): CommonResult<List<Value>> {
    return load(params, isFirstLoad)
  }

  private suspend fun load(
    params: LoadParams<String>,
    isFirstLoad: Boolean
  ): CommonResult<List<Value>> {
    // A null key, as on refresh, falls back to the stored slug. If both are null, an empty slug is
    // passed on and offset and count are null.
    val currentKey = params.key ?: nextSlug
    val slug = parseSlug(currentKey) ?: ""
    val offset: Int? = parseOffset(currentKey)
    val count: Int? = parseCount(currentKey)
    val response = fetchPage(isFirstLoad, slug, offset, count)

    nextSlug = response.slug
    return response.commonResult
  }

  abstract suspend fun fetchPage(
    isFirstLoad: Boolean, slug: String, offset: Int?, count: Int?
  ): SlugPagingSourceResult<List<Value>>

  // --------------------------------------------------------------------------------------------
  // ////////////////////////////////////////// UTILITIES //////////////////////////////////////////
  // --------------------------------------------------------------------------------------------

  private fun parseSlug(entitySlug: String?): String? {
    // For example, "?slug=news&offset=20&count=10" gives slug news, offset 20 and count 10. A bare
    // "news" has no query, so the key itself is the slug.
    val query = entitySlug ?: return null
    return Uri.parse(query).let { uri ->
      uri.getQueryParameter("slug")
    } ?: entitySlug
  }

  private fun parseOffset(entitySlug: String?): Int? {
    val query = entitySlug ?: return null
    // A non-numeric offset or count throws NumberFormatException, which the base load turns into
    // an Error result.
    return Uri.parse(query).let { uri ->
      uri.getQueryParameter("offset")?.toInt()
    }
  }

  private fun parseCount(entitySlug: String?): Int? {
    val query = entitySlug ?: return null
    return Uri.parse(query).let { uri ->
      uri.getQueryParameter("count")?.toInt()
    }
  }
}
