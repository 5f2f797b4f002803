package app.realestate

import app.transactions.TransactionsApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TransactionDto

/** Fetches the user's real-estate transactions for the real-estate custom page. */
class GetRealEstateTransactionsUseCase(private val transactionsApi: TransactionsApi) {
    suspend fun execute(): CommonResult<List<TransactionDto>> = transactionsApi.getTransactions()
}
