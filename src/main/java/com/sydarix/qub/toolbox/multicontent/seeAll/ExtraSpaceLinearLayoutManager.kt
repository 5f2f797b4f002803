/*
 * A LinearLayoutManager that lays out extra space the size of the screen beyond the visible area,
 * so items just off-screen are built before they scroll into view.
 */
package com.sydarix.qub.toolbox.multicontent.seeAll

import android.app.Application
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.ScreenMetrics

class ExtraSpaceLinearLayoutManager(
    private val context: Context?,
    @RecyclerView.Orientation orientation: Int? = RecyclerView.VERTICAL,
) : LinearLayoutManager(context, orientation ?: RecyclerView.VERTICAL, false) {

    /**
     * Index 0 is the extra space at the start and index 1 at the end; with no Application context,
     * both stay as they were passed in.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        (context?.applicationContext as? Application)?.let {
            // The start gets the screen width and the end gets the screen height, whatever the
            // orientation.
            extraLayoutSpace[0] = ScreenMetrics(it).screenWidth
            extraLayoutSpace[1] = ScreenMetrics(it).screenHeight
        }
    }
}
