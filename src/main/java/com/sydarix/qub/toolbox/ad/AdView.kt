/*
 * A FrameLayout that inflates its ad layout at construction and hands ad display to an
 * AdManagerService. bindAd takes the ad context, unit and sizes from the item state. It passes
 * them to showAd along with the requested width and height, the position labeler, and the
 * binding's container and top text view.
 */
package com.sydarix.qub.toolbox.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.cardstate.ItemUiState.AdItemUiState
import app.ui.binding2.ItemAdViewBinding
import outline.PositionLabeler
import ads.AdManagerService

class AdView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the ad layout becomes this view's child
     * immediately.
     */
    private val binding = ItemAdViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindAd(
        state: AdItemUiState,
        adManagerService: AdManagerService,
        width: Int,
        height: Int,
        advertisementPositionResolver: PositionLabeler
    ) {
        val (adContext, adUnit, adSizes) = Triple(state.adContext, state.adUnit, state.adSizes)
        adManagerService.showAd(
            adContext = adContext,
            adUnit = adUnit,
            adSize = adSizes,
            width,
            height,
            advertisementPositionResolver,
            binding.adViewLayout,
            binding.adViewTopTextView,
            context
        )
    }
}
