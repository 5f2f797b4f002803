/*
 * Tells DiffUtil how to compare feed UI states: identity by id, content by equals.
 */
package app.home.feed

import androidx.recyclerview.widget.DiffUtil
import app.cardstate.UiState2
import androidx.annotation.Keep as n_2

@n_2
class FeedItemDiffCallback : DiffUtil.ItemCallback<UiState2>() {

    override fun areItemsTheSame(
        oldItem: UiState2,
        newItem: UiState2
    ): Boolean = haveSameId(oldItem, newItem)

    override fun areContentsTheSame(
        oldItem: UiState2,
        newItem: UiState2
    ): Boolean = isSameContent(oldItem, newItem)

    /**
     * Any difference seen by UiState2's equals reports a change, even when the ids match.
     */
    fun isSameContent(oldItem: UiState2, newItem: UiState2): Boolean =
        oldItem == newItem

    fun haveSameId(oldItem: UiState2, newItem: UiState2): Boolean =
        oldItem.id == newItem.id
}
