package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {
    /**
     * Fades [shadow] in as [recyclerView] scrolls its content under it, fully shown once the list
     * has scrolled [distancePx] pixels, and hidden again at the top.
     */
    @JvmStatic
    fun attachScrollShadow(recyclerView: RecyclerView, shadow: View, distancePx: Int) {
        shadow.alpha = 0f
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                shadow.alpha = recyclerView.computeVerticalScrollOffset().coerceAtMost(distancePx) / distancePx.toFloat()
            }
        })
    }

    /** Removes every item decoration of [recyclerView]. */
    @JvmStatic
    fun clearItemDecorations(recyclerView: RecyclerView) {
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
    }
}
