/*
 * Chooses a custom page UI state from the page's custom id: a real estate state, a mobile
 * notifications state, or an empty standalone state for any other id. Both built states copy the
 * page's content id, secondary label, first main image URL, factory step data and the caller's
 * flag and timestamp, and both are marked STANDALONE with a content configuration of the page.
 * Only the real estate branch uses the transactions, converting each one through
 * toTransactionItem.
 */
package uistate

import app.cardstate.CardItemUiState.CardTransactionItemUiState
import app.cardstate.ItemUiState
import app.cardstate.ItemUiState.CustomPageNotificationsItemUiState
import app.cardstate.ItemUiState.CustomPageRealEstateItemUiState
import app.cardstate.ItemUiState.EmptyStandaloneItemUiState
import app.cardstate.UiStateConfiguration
import app.content.StepDataFactory
import app.customPage.CustomIdChecks
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.TransactionDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.tvaplus.R

class CustomPageUiStateBuilderImpl(
    private val stepDataFactory: StepDataFactory,
) : CustomPageUiStateBuilder {

    /**
     * Null address parts and a null date become empty strings, and a null amount becomes price 0,
     * so a transaction with only a content id still yields a complete item.
     */
    private fun toTransactionItem(transaction: TransactionDto): CardTransactionItemUiState {
        return CardTransactionItemUiState(
            itemId = transaction.contentId,
            addressStreet = transaction.addressStreet.orEmpty(),
            addressCity = transaction.addressCity.orEmpty(),
            addressZipCode = transaction.addressZipCode.orEmpty(),
            date = transaction.date.orEmpty(),
            price = transaction.amount ?: 0,
        )
    }

    override fun buildCustomPageItemUiState(
        customPageDto: CustomPageDto,
        transactions: List<TransactionDto>,
        completeInfoNeeded: Boolean,
        resolutionTimestamp: Long,
    ): ItemUiState = when {
        // This check runs first, so an id that passes both checks gets the real estate state.
        CustomIdChecks.isRealEstateData(customPageDto.customId) ->
            CustomPageRealEstateItemUiState(
                itemId = customPageDto.contentId,
                title = customPageDto.secondaryLabel,
                iconUrl = customPageDto.mainImages?.firstOrNull()?.url.orEmpty(),
                transactions = transactions.map { toTransactionItem(it) },
                stepData = stepDataFactory.forContent(customPageDto),
                contentListTypeEnum = ContentListTypeEnum.STANDALONE,
                uiStateConfiguration = UiStateConfiguration.ContentConfiguration(customPageDto),
                completeInfoNeeded = completeInfoNeeded,
                timestamp = resolutionTimestamp,
            )

        // This branch adds the description (empty when null) and a fixed button text resource, and
        // ignores the transactions argument.
        CustomIdChecks.isMobileNotifications(customPageDto.customId) ->
            CustomPageNotificationsItemUiState(
                itemId = customPageDto.contentId,
                title = customPageDto.secondaryLabel,
                description = customPageDto.description.orEmpty(),
                imageUrl = customPageDto.mainImages?.firstOrNull()?.url.orEmpty(),
                buttonText = R.string.custom_page_notifications_button_text,
                stepData = stepDataFactory.forContent(customPageDto),
                contentListTypeEnum = ContentListTypeEnum.STANDALONE,
                uiStateConfiguration = UiStateConfiguration.ContentConfiguration(customPageDto),
                completeInfoNeeded = completeInfoNeeded,
                timestamp = resolutionTimestamp,
            )

        else -> EmptyStandaloneItemUiState
    }
}
