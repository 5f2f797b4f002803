/*
 * Pairs a suspending text search with an emptiness check.
 */
package app.search3

import com.sydarix.qub.common.CommonResult

interface SearchSource<T> {
    suspend fun search(searchCriteria: String): CommonResult<T>
    fun isEmpty(response: T?): Boolean
}
