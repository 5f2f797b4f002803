/*
 * Sizes music carousel cards from a dimension resource and adds no bind method of its own.
 */
package app.multicontent.viewholder

import app.content.StepDataCallback
import app.typography.ThemeHost
import app.ui.binding2.ComposeOnlyBinding
import com.sydarix.tvaplus.R

class MusicCarouselViewHolder(
    private val binding: ComposeOnlyBinding,
    private val onMultiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost,
) : BaseCardViewHolder(
    binding.root,
) {

    private var ready = true
    override fun getCardWidthDp(): Float {
        // getDimension returns pixels, so dividing by density gives dp: 240 px at density 2.0
        // yields 120 dp, which the base turns back into pixels.
        return itemView.context.resources.getDimension(R.dimen.width_music_carousel_horizontal) / itemView.context.resources.displayMetrics.density
    }
}
