/*
 * Holds one programme's display text, its time span and its horizontal pixel span within the grid,
 * built from an event through the layout's time-to-x mapping.
 */
package com.sydarix.pfu.tvessentials.widget.epg

import android.graphics.Rect
import app.epg.EpgEvent
import datetime.DateTimeUtils
import epg.EpgLayout

data class EpgRowItem(
    val title: String,
    val subtitle: String,
    val millisStart: Long,
    val millisEnd: Long,
    val xStart: Int,
    val xEnd: Int)
{

    /**
     * Top and bottom start at zero because the item does not know its row; drawEvents fills them
     * in before each draw, mutating this rect in place.
     */
    val bounds :Rect = Rect(xStart, 0, xEnd, 0)

    companion object Factory {

        // The end x is pulled back by the horizontal spacing to leave a gap before the next
        // programme: an event mapped to 0..200 with spacing 8 spans 0..192.
        fun fromEvent(event: EpgEvent, dateTimeUtils: DateTimeUtils, dimenProvider: EpgLayout): EpgRowItem = EpgRowItem(
            event.title,
            dateTimeUtils.durationLabel(event.start, event.end),
            event.start,
            event.end,
            dimenProvider.getXForTime(event.start),
            dimenProvider.getXForTime(event.end) - dimenProvider.rowSpacingHorizontal
        )
    }
}
