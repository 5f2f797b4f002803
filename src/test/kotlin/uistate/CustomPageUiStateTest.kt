/*
 * Feeds CustomPageUiStateBuilderImpl pages that differ only in custom id, and checks which card
 * type each one yields and what it carries over.
 */
package uistate

import android.app.Application
import app.cardstate.ItemUiState.CustomPageNotificationsItemUiState
import app.cardstate.ItemUiState.CustomPageRealEstateItemUiState
import app.cardstate.ItemUiState.EmptyStandaloneItemUiState
import app.cardstate.UiStateConfiguration
import app.navigation2.ContentStepFactory
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.TransactionDto
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A custom page becomes its standalone card, chosen by its custom id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomPageUiStateTest {
    private val builder = CustomPageUiStateBuilderImpl(ContentStepFactory())

    /**
     * Every page shares id p1 and secondary label Sales, which the real-estate card shows as its
     * id and title.
     */
    private fun page(customId: String) = CustomPageDto(customId = customId).apply { id = "p1"; secondaryLabel = "Sales" }

    @Test
    fun customPagesBecomeTheirCards() {
        val realEstatePage = page("real-estate-data")
        // Each transaction's amount comes back as that card row's price, keyed by transaction id.
        val realEstate = builder.buildCustomPageItemUiState(realEstatePage, listOf(TransactionDto("t1", "1 Main St", amount = 250000L))) as CustomPageRealEstateItemUiState
        assertEquals(listOf("p1", "Sales"), listOf(realEstate.id, realEstate.title))
        assertEquals(listOf("t1" to 250000L), realEstate.transactions.map { it.id to it.price })
        // The content stays reachable through the configuration, as the complete-info service reads it.
        assertSame(realEstatePage, (realEstate.uiStateConfiguration as UiStateConfiguration.ContentConfiguration).contentDto)

        val notifications = builder.buildCustomPageItemUiState(page("mobile-notifications")) as CustomPageNotificationsItemUiState
        assertEquals(R.string.custom_page_notifications_button_text, notifications.buttonText)

        // An unmatched custom id such as other yields the shared empty card object itself, hence
        // assertSame.
        assertSame(EmptyStandaloneItemUiState, builder.buildCustomPageItemUiState(page("other")))
    }
}
