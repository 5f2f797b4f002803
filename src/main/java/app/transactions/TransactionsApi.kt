/*
 * Declares a suspending fetch of the transaction list, wrapped in CommonResult.
 */
package app.transactions

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TransactionDto

interface TransactionsApi {
    suspend fun getTransactions(): CommonResult<List<TransactionDto>>
}
