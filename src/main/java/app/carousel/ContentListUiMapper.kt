/*
 * Contract for turning one content list, with a resolution timestamp, into a combo container
 * state.
 */
package app.carousel

import app.cardstate.ContainerUiState
import com.sydarix.qub.common.media.ui.ContentListUI

interface ContentListUiMapper {
    fun createCarouselUiState(contentListUi: ContentListUI, resolutionTimestamp: Long): ContainerUiState.ComboUiState
}
