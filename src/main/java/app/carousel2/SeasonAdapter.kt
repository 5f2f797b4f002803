/*
 * Lists season cards, setting each item on its season binding and reporting taps on the season
 * number text to the given listener by adapter position.
 */
package app.carousel2

import app.binding2.SeasonBinding
import app.cardstate.CardItemUiState
import com.sydarix.tvaplus.R
import ui.list.BindingListAdapter
import ui.list.BindingViewHolder

class SeasonAdapter(private val contract: OnSeasonClickListener) :
    BindingListAdapter<CardItemUiState.CardFourItemUiState, SeasonBinding>() {

    override fun getLayoutResForViewType(viewType: Int): Int = R.layout.item_season

    override fun onBindViewHolder(holder: BindingViewHolder<SeasonBinding>, position: Int) {
        holder.binding.season = getItem(position)
        // The lambda captures the position at bind time, so a tap reports that value until the row
        // is bound again.
        holder.binding.seasonNumText.setOnClickListener {
            contract.onSeasonClick(position)
        }
    }

    interface OnSeasonClickListener {
        fun onSeasonClick(position: Int)
    }
}
