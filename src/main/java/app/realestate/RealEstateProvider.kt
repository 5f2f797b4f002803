/*
 * Adapts WidgetApi to TransactionsApi: it fetches widgets on the IO dispatcher and maps a
 * successful body into transactions inside a CommonResult.
 */
package app.realestate

import app.network.WidgetApi
import app.transactions.TransactionsApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TransactionDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.toTransactions

class RealEstateProvider(
    private val realEstateService: WidgetApi
) : TransactionsApi {
    override suspend fun getTransactions(): CommonResult<List<TransactionDto>> {
        return try {
            withContext(Dispatchers.IO) {
                val response = realEstateService.fetchWidgets()
                // A null response and a non-success status both give an error result with no
                // exception.
                if (response != null && response.isSuccessful) {
                    // A successful response with no body passes null to CommonResult.success.
                    CommonResult.success(response.body()?.toTransactions())
                } else {
                    CommonResult.error()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of turning into an
            // error result.
            throw e
        } catch (e: Exception) {
            CommonResult.error(e)
        }
    }
}
