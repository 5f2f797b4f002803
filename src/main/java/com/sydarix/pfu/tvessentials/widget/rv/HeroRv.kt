package com.sydarix.pfu.tvessentials.widget.rv

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children

class HeroRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvHorizontalRv(context, attrs, defStyleAttr) {

    init {
        setHasFixedSize(true)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        //Parallax: children scrolled past the left edge are shifted back by a tenth of the overflow
        super.onScrolled(dx, dy)
        children.forEach { view ->
            if (view.x < 0) {
                // For example, a child at x = -200 gets translationX = 20, so it lags behind the
                // scroll by a tenth.
                view.translationX = ((view.x) * -1) / 10
            } else {
                // Reset the offset once the child is back inside the left edge.
                view.translationX = 0f
            }
        }
    }
}
