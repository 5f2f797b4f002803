/*
 * Holds a ComposeHostBinding root as a CardMultiViewHolder with the shared listeners and theme
 * host. Its generic bind(Any?, Int) is empty, so binding data through it leaves the view
 * unchanged.
 */
package app.multicontent.card

import app.content.StepDataCallback
import app.moremenu.MoreMenuItemClickListener
import app.typography.ThemeHost
import app.ui.binding2.ComposeHostBinding

class CardElevenViewHolder(
    private val binding: ComposeHostBinding,
    moreMenuItemClickListener: MoreMenuItemClickListener?,
    onMultiContentClickListener: StepDataCallback,
    themeProvider: ThemeHost
) : CardMultiViewHolder(binding.root, moreMenuItemClickListener, onMultiContentClickListener, themeProvider) {
    override fun bind(clData: Any?, position: Int) {
        // this viewholder is used in compose
    }
}
