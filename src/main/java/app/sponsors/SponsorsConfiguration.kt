/*
 * Holds what a sponsors display needs: the sponsor items, an optional click listener, and whether
 * the title and sponsor share one line.
 */
package app.sponsors

import app.navigation3.ItemClickListener
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import annotations.Keep2

@Keep2 data class SponsorsConfiguration(
    val sponsors: List<MultiContentData>?,
    val navigator: ItemClickListener? = null,
    val isDisplayTitleAndSponsorOnTheSameLine:Boolean = false
)
