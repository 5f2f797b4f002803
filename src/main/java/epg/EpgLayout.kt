package epg

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * Layout metrics of the EPG grid: dimension values from resources and the
 * metrics derived from them.
 */
interface EpgLayout {
    /** Top margin of the header. */
    val headerMarginTop: Int
    /** Height of the header. */
    val headerHeight: Int
    /** Top margin of the timeline. */
    val timelineMarginTop: Int
    /** Height of the timeline. */
    val timelineHeight: Int

    /** Left padding of a channel cell. */
    val channelPaddingLeft: Int
    /** Right padding of a channel cell. */
    val channelPaddingRight: Int
    /** Top padding of a channel cell. */
    val channelPaddingTop: Int
    /** Bottom padding of a channel cell. */
    val channelPaddingBottom: Int
    /** Width of the channel column, as defined in resources. */
    val channelWidth: Int

    /** Top margin of the table. */
    val tableMarginTop: Int

    /** Height of a single channel/program row. */
    val rowHeight: Int
    /** Horizontal spacing of the rows. */
    val rowSpacingHorizontal: Int
    /** Vertical spacing between rows. */
    val rowSpacingVertical: Int
    /** Width of the row frame. */
    val rowFrameWidth: Int
    /** Corner radius of the row frame. */
    val rowFrameCornerRadius: Float

    /** Duration represented by the visible timeline window. */
    val visibleDurationMillis: Long
    /** Duration represented by one timeline slot. */
    val slotDurationMillis: Long
    /** Number of slots that fit into one visible timeline window. */
    val visibleSlotCount: Int
    /** Cell width before the remainder correction distributes extra pixels. */
    val initialChannelWidth: Int

    /** Channel column width, widened by the remainder so the grid divides evenly into slots. */
    var cellWidth: Int
    /** Width available to the program grid after the channel column. */
    var gridWidth: Int
    /** Start time of the timeline. */
    var startTimeMillis: Long
    /** End time of the timeline: one day and thirty minutes after the start. */
    var endTimeMillis: Long
    /** Number of milliseconds represented by one horizontal pixel. */
    var millisPerPixel: Long
    /** Horizontal scroll range of the timeline. */
    var contentWidth: Int
    /** Top of the header. */
    var headerOffset: Int
    /** Top of the timeline. */
    var gridTop: Int
    /** Top of the table. */
    var rowsTop: Int
    /** Pixel width of one slot minus the horizontal row spacing. */
    var firstChannelIndex: Int
    /** Pixel width of one timeline slot. */
    var slotPixelWidth: Int

    /** Updates all geometry fields from measured dimensions and start time. */
    fun updateLayout(view: View, startTime: Long)
    /** Calculates the first visible timeline timestamp for the current scroll offset. */
    fun getScrollStartMillis(view: View): Long
    /** Calculates the X coordinate of a timestamp inside the timeline grid. */
    fun getXForTime(time: Long): Int
    /** Widens the channel column so the grid width divides evenly into timeline slots. */
    fun adjustWidth(view: View)
    /** Calculates the last visible timeline timestamp for the current scroll offset. */
    fun getScrollEndMillis(view: View): Long

    /** Default implementations of the layout calculations. */
    object EpgLayoutUtils {
        /**
         * The start is rounded down to a slot boundary, so one extra slot is added to cover the
         * partly visible slot at the right edge. With 2-hour windows and 30-minute slots this
         * spans 2.5 hours.
         */
        fun computeScrollEndMillis(layout: EpgLayout, view: View): Long {
            return layout.getScrollStartMillis(view) +
                layout.visibleDurationMillis +
                layout.slotDurationMillis
        }

        fun computeScrollStartMillis(layout: EpgLayout, view: View): Long {
            // Converts the scroll offset, less the row spacing, into elapsed time from
            // startTimeMillis.
            val alignedTime = layout.startTimeMillis + layout.millisPerPixel * (view.scrollX - layout.rowSpacingHorizontal)
            // Rounds down to a multiple of slotDurationMillis counted from the epoch, not from
            // startTimeMillis. With 30-minute slots (1,800,000 ms), 5,400,500 becomes 5,400,000.
            return alignedTime - (alignedTime % layout.slotDurationMillis)
        }

        fun computeXForTime(layout: EpgLayout, time: Long): Int {
            // Requires updateLayout to have set millisPerPixel; a zero value throws
            // ArithmeticException. Integer division truncates, and times before startTimeMillis
            // give negative offsets.
            val elapsedPixels = (time - layout.startTimeMillis) / layout.millisPerPixel
            // The grid begins after the row spacing and the channel column, so time
            // startTimeMillis maps to x = rowSpacingHorizontal + cellWidth.
            return (layout.rowSpacingHorizontal + layout.cellWidth + elapsedPixels).toInt()
        }

        /**
         * Distributes the non-divisible remainder after measuring the actual grid width.
         */
        fun adjustWidth(layout: EpgLayout, view: View) {
            // Always starts from initialChannelWidth, so repeated calls never add the remainder
            // twice. Width 1925, initial 300 and 4 slots: 1625 % 4 = 1.
            val remainder = (view.width - layout.initialChannelWidth) % layout.visibleSlotCount
            // Leaves view.width - cellWidth divisible by visibleSlotCount; in that example,
            // cellWidth 301 and grid 1624 = 4 × 406.
            layout.cellWidth = layout.initialChannelWidth + remainder
        }

        fun updateLayout(layout: EpgLayout, view: View, startTime: Long) {
            layout.startTimeMillis = startTime
            // The timeline spans 24 hours and 30 minutes from the start.
            layout.endTimeMillis = startTime + TimeUnit.DAYS.toMillis(1) + TimeUnit.MINUTES.toMillis(30)
            // Must run before the divisions below, which all use view.width - cellWidth.
            layout.adjustWidth(view)
            // Integer division drops the remainder: 7,200,000 / 1620 = 4444. The view must be
            // measured wider than cellWidth; equal widths divide by zero.
            layout.millisPerPixel = layout.visibleDurationMillis / (view.width - layout.cellWidth)
            // Uses getXForTime, so it depends on cellWidth and millisPerPixel set above. The
            // result is cellWidth + elapsed pixels - view.width, so scrolling to the end puts
            // endTimeMillis at the right edge.
            layout.contentWidth = layout.getXForTime(layout.endTimeMillis) - view.width - layout.rowSpacingHorizontal
            // Exact after adjustWidth: 1620 / 4 = 405.
            layout.slotPixelWidth = (view.width - layout.cellWidth) / layout.visibleSlotCount

            // The distance between the tops of consecutive rows.
            layout.setRowStride(layout.rowHeight + layout.rowSpacingVertical)
            layout.headerOffset = layout.headerMarginTop
            // Each top builds on the previous one, so headerOffset, gridTop and rowsTop must be
            // set in this order.
            layout.gridTop = layout.headerOffset + layout.headerHeight + layout.timelineMarginTop
            // Derived from the truncated millisPerPixel, so it can differ from slotPixelWidth:
            // 1,800,000 / 4444 = 405, then the spacing is subtracted.
            layout.firstChannelIndex = (layout.slotDurationMillis / layout.millisPerPixel).toInt() - layout.rowSpacingHorizontal
            layout.rowsTop = layout.gridTop + layout.timelineHeight + layout.tableMarginTop
            // The same width that millisPerPixel and slotPixelWidth were divided from.
            layout.gridWidth = view.width - layout.cellWidth
        }
    }

    /** Sets the row height plus vertical spacing. */
    fun setRowStride(value: Int)
}
