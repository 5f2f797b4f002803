/*
 * Checks that RealEstateProvider turns a successful widget API response into a SUCCESS result
 * holding TransactionDto values copied field by field, and a 500 response into an ERROR result.
 * The API is a one-method object returning a fixed Retrofit Response, so no network is involved.
 */
package app.realestate

import android.app.Application
import app.network.WidgetApi
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.TransactionDto
import kotlinx.coroutines.runBlocking
import model.Transaction
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealEstateProviderTest {
    /**
     * Each call builds a provider over a fresh API object that answers every fetch with the given
     * response.
     */
    private fun provider(response: Response<List<Transaction>>) = RealEstateProvider(object : WidgetApi {
        override suspend fun fetchWidgets() = response
    })

    @Test
    fun widgetRowsBecomeTransactionsAndAFailedCallAnError() {
        val row = Transaction("c1", "12 rue Principale", "Québec", "G1A 1A1", "2026-12-01", 450000L)
        val ok = runBlocking { provider(Response.success(listOf(row))).getTransactions() }
        assertEquals(Status.SUCCESS, ok.status)
        // All six fields keep their order and values, the Long amount included.
        assertEquals(listOf(TransactionDto("c1", "12 rue Principale", "Québec", "G1A 1A1", "2026-12-01", 450000L)), ok.data)

        // The error response has an empty body; only the status is checked, not the data.
        val failed = runBlocking { provider(Response.error(500, "".toResponseBody())).getTransactions() }
        assertEquals(Status.ERROR, failed.status)
    }
}
