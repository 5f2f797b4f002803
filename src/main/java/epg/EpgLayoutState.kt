/*
 * Holds the EPG grid metrics. Fixed dimensions are read from resources when the object is built,
 * and the geometry fields start at zero until updateLayout fills them. Each override hands itself
 * to EpgLayout.EpgLayoutUtils, so the shared routines read and write this object's fields.
 * updateLayout must run with a measured view before getXForTime or the scroll methods are used,
 * because those divide by millisPerPixel, which stays zero until then.
 */
package epg

import android.content.Context
import android.view.View
import com.sydarix.tvaplus.R
import java.util.concurrent.TimeUnit

/**
 * Default in-memory [EpgLayout] implementation backed by Android resources.
 *
 * Values are copied from authored dimensions once; runtime layout calculations are
 * delegated to the EPG layout contract.
 */
class EpgLayoutState(
    context: Context,
) : EpgLayout {
    override val headerMarginTop = context.resources.getDimensionPixelSize(R.dimen.epg_header_margin_top)
    override val headerHeight = context.resources.getDimensionPixelSize(R.dimen.epg_header_height)
    override val timelineMarginTop = context.resources.getDimensionPixelSize(R.dimen.epg_timeline_margin_top)
    override val timelineHeight = context.resources.getDimensionPixelSize(R.dimen.epg_timeline_height)
    override val channelPaddingLeft = context.resources.getDimensionPixelSize(R.dimen.epg_channel_padding_left)
    override val channelPaddingRight = context.resources.getDimensionPixelSize(R.dimen.epg_channel_padding_right)
    override val channelPaddingTop = context.resources.getDimensionPixelSize(R.dimen.epg_channel_padding_top)
    override val channelPaddingBottom = context.resources.getDimensionPixelSize(R.dimen.epg_channel_padding_bottom)
    override val channelWidth = context.resources.getDimensionPixelSize(R.dimen.epg_channel_width)
    override val tableMarginTop = context.resources.getDimensionPixelSize(R.dimen.epg_table_margin_top)
    /**
     * adjustWidth always adds its remainder to this fixed base, so repeated layout passes
     * recompute cellWidth rather than letting it grow.
     */
    override val initialChannelWidth = channelWidth
    override val rowHeight = context.resources.getDimensionPixelSize(R.dimen.epg_row_height)
    override val rowSpacingHorizontal = context.resources.getDimensionPixelSize(R.dimen.epg_row_spacing_horizontal)
    override val rowSpacingVertical = context.resources.getDimensionPixelSize(R.dimen.epg_row_spacing_vertical)
    override val rowFrameWidth = context.resources.getDimensionPixelSize(R.dimen.epg_row_frame_width)
    override val rowFrameCornerRadius = context.resources.getDimensionPixelSize(R.dimen.epg_row_frame_corner_radius).toFloat()
    override val visibleDurationMillis = TimeUnit.HOURS.toMillis(2)
    override val slotDurationMillis = TimeUnit.MINUTES.toMillis(30)
    /**
     * Two hours split into 30-minute slots gives 4, the divisor adjustWidth and updateLayout use
     * to split the grid width.
     */
    override val visibleSlotCount = (visibleDurationMillis / slotDurationMillis).toInt()

    override var headerOffset = 0
    override var gridTop = 0
    override var firstChannelIndex = 0
    override var rowsTop = 0
    override var gridWidth = 0
    override var startTimeMillis = 0L
    override var endTimeMillis = 0L
    override var slotPixelWidth = 0
    /**
     * Set by adjustWidth: for a 1000 px view and a 150 px channelWidth, (1000 − 150) % 4 = 2. That
     * makes cellWidth 152, and the 848 px grid splits into four 212 px slots.
     */
    override var cellWidth = 0
    /**
     * Whole milliseconds per pixel, truncated by integer division. With the numbers above,
     * 7,200,000 / 848 gives 8490.
     */
    override var millisPerPixel: Long = 0L
    override var contentWidth = 0
    private var rowStride = 0

    override fun getScrollStartMillis(view: View): Long {
        return EpgLayout.EpgLayoutUtils.computeScrollStartMillis(this, view)
    }

    override fun getXForTime(time: Long): Int {
        return EpgLayout.EpgLayoutUtils.computeXForTime(this, time)
    }

    /**
     * The shared routine calls adjustWidth before it derives millisPerPixel, slotPixelWidth and
     * gridWidth, because all three use the width left after cellWidth.
     */
    override fun updateLayout(view: View, startTime: Long) {
        EpgLayout.EpgLayoutUtils.updateLayout(this, view, startTime)
    }

    override fun adjustWidth(view: View) {
        EpgLayout.EpgLayoutUtils.adjustWidth(this, view)
    }

    override fun getScrollEndMillis(view: View): Long {
        return EpgLayout.EpgLayoutUtils.computeScrollEndMillis(this, view)
    }

    override fun setRowStride(value: Int) {
        rowStride = value
    }
}
