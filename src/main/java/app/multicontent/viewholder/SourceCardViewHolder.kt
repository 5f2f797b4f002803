/*
 * Holds a source card in a carousel and reports its width in dp from a dimension resource.
 */
package app.multicontent.viewholder

import app.content.StepDataCallback
import app.typography.ThemeHost
import app.ui.binding2.ComposeWrapperBinding
import com.sydarix.tvaplus.R

class SourceCardViewHolder(
    private val binding: ComposeWrapperBinding,
    private val onMultiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost,
) : BaseCardViewHolder(binding.root) {

    /**
     * Custom width for this card type
     */
    override fun getCardWidthDp(): Float {
        // getDimension gives pixels, so dividing by density yields dp; for example, 240px at
        // density 2.0 gives 120dp.
        return itemView.context.resources.getDimension(R.dimen.width_source_card_carousel) /
            itemView.context.resources.displayMetrics.density
    }
}
