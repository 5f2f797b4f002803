package app.cardstate

import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum

/**
 * A state that a list shows as one row or card: its id, the layout type it is drawn with, the list
 * type it came from, and whether complete info must still be fetched for it.
 */
interface UiState {
    val id: String
    val type: UiStateTypeEnum
    val contentListType: ContentListTypeEnum
    val isCompleteInfoNeeded: Boolean
}

/**
 * The same state under the name the lists and adapters use.
 */
typealias UiState2 = UiState
