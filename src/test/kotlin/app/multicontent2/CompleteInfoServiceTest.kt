/*
 * Builds a real-estate custom-page card, passes it to GetCompleteInfoService and reads the
 * completed card from the service's state flow. Transactions come from a TransactionsApi object
 * through the real GetRealEstateTransactionsUseCase. Dependencies this path should not reach are
 * reflection proxies from unused(). The collector on state must be waiting before loadItemState
 * publishes.
 */
package app.multicontent2

import android.app.Application
import app.cardstate.ItemUiState.CustomPageRealEstateItemUiState
import app.carousel.ContentDtoUiStateFactory
import app.carousel.ItemUiStateFactory
import app.config2.AppConfigSource
import app.config2.LogoConfigDto
import app.navigation2.ContentStepFactory
import app.realestate.GetRealEstateTransactionsUseCase
import app.transactions.TransactionsApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.TransactionDto
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uistate.CustomPageUiStateBuilderImpl

/** The complete info of a real-estate page: its card comes back with the fetched transactions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompleteInfoServiceTest {
    /**
     * Proxies interface T: only getAccessConfig and getAppConfig answer, and any other call throws
     * UnsupportedOperationException with the method's name, so reaching an unexpected dependency
     * fails loudly. That includes toString, equals and hashCode, which a proxy also routes to its
     * handler. T must be an interface, or newProxyInstance throws.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.name) {
                "getAccessConfig" -> LogoConfigDto("https://img")
                "getAppConfig" -> AppConfigDto()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T

    @Test
    fun realEstatePageIsCompletedWithItsTransactions() = runBlocking {
        val transactions = object : TransactionsApi {
            override suspend fun getTransactions() = CommonResult.success(listOf(TransactionDto("t1", amount = 250000L)))
        }
        val builder = CustomPageUiStateBuilderImpl(ContentStepFactory())
        val items = ItemUiStateFactory(unused(), ContentDtoUiStateFactory(RuntimeEnvironment.getApplication(), unused<AppConfigSource>(), unused(), unused(), unused()), unused(), unused())
        val service = GetCompleteInfoService(unused(), unused(), GetRealEstateTransactionsUseCase(transactions), builder, unused(), items)
        val page = builder.buildCustomPageItemUiState(CustomPageDto(customId = "real-estate-data").apply { id = "p1" })
        // The new card has no transactions, so the one checked at the end can only come from the
        // service.
        assertEquals(0, (page as CustomPageRealEstateItemUiState).transactions.size)

        // runBlocking has one thread, so a normally started async would only begin at await, after
        // loadItemState. UNDISPATCHED runs it at once, up to its suspension in first().
        val published = async(start = CoroutineStart.UNDISPATCHED) { service.state.first() }
        service.loadItemState(page)
        val completed = published.await() as CustomPageRealEstateItemUiState
        // single() also fails on zero or several transactions, so the card must keep id p1 and
        // carry exactly t1.
        assertEquals(listOf("p1", "t1"), listOf(completed.id, completed.transactions.single().id))
    }
}
