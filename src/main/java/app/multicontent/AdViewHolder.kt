/*
 * Shows an ad row in a list. The generic bind does nothing, so callers must use bindAdState. It
 * passes the ad settings from the state, the row position, the list size and this row's views to
 * the ad manager.
 */
package app.multicontent

import app.cardstate.ItemUiState
import app.ui.binding2.ItemAdViewBinding
import com.sydarix.qub.toolbox.BaseViewHolder
import outline.PositionLabeler
import ads.AdManagerService

class AdViewHolder(private val binding: ItemAdViewBinding) :
    BaseViewHolder(binding.rootLayout) {

    /**
     * Ignores generic data, so ad rows get filled only through bindAdState.
     */
    override fun bind(
        data: Any?,
        displayPosition:
        Int
    ): Unit = Unit

    fun bindAdState(
        state: ItemUiState.AdItemUiState,
        adManagerService: AdManagerService,
        currentPosition: Int,
        itemCount: Int,
        advertisementPositionResolver: PositionLabeler
    ) {
        // The ad manager gets the layout and text view directly and does the drawing.
        adManagerService.showAd(
            adContext = state.adContext,
            adUnit = state.adUnit,
            adSize = state.adSizes,
            currentAdPosition = currentPosition,
            itemCount = itemCount,
            advertisementPositionResolver = advertisementPositionResolver,
            adLayout = binding.adViewLayout,
            adTopTextView = binding.adViewTopTextView,
            context = itemView.context
        )
    }
}
