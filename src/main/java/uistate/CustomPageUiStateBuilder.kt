/*
 * Turns a custom page into an item UI state, with optional transactions, flag and timestamp.
 */
package uistate

import app.cardstate.ItemUiState
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.TransactionDto

/**
 * Maps a [CustomPageDto] into an [ItemUiState].
 */
interface CustomPageUiStateBuilder {
    /**
     * The defaults let callers pass just the DTO: no transactions, full info requested and a zero
     * timestamp.
     */
    fun buildCustomPageItemUiState(
        customPageDto: CustomPageDto,
        transactions: List<TransactionDto> = emptyList(),
        completeInfoNeeded: Boolean = true,
        resolutionTimestamp: Long = 0L,
    ): ItemUiState
}
