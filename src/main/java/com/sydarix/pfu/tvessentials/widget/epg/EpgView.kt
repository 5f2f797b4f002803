/*
 * Draws a horizontally scrolling programme grid: a date header, a time ruler, one row per channel
 * with logo and events, a frame round the focused row and a line marking the current time. Both
 * setData and size changes go through rebuildRows, which recomputes the layout, turns each channel
 * into positioned row items, starts logo loads and scrolls to the half hour before now. Left and
 * right keys animate the scroll by one time slot through a Scroller that onDraw advances frame by
 * frame, while confirm reports the focused channel through contract. Once the clock is within 30
 * minutes of the laid-out schedule end, drawing stops and contract.onReset is called instead.
 */
package com.sydarix.pfu.tvessentials.widget.epg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.SoundEffectConstants
import android.view.View
import android.widget.Scroller
import androidx.core.view.ViewCompat
import app.epg.EpgChannel
import app.epg2.EpgPaints
import app.epg2.PaintProvider
import app.text.ViewListener
import app.text.drawCenteredText
import app.text.drawLine
import app.text.drawTitleWithSubtitle
import app.ui.input.isConfirmKey
import app.ui.input.isLeftKey
import app.ui.input.isRightKey
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import datetime.DateTimeUtils
import datetime.DefaultDateTimeUtils
import epg.EpgLayout
import epg.EpgLayoutState
import kotlin.jvm.JvmOverloads
import com.bumptech.glide.request.target.CustomTarget
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

class EpgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paints: PaintProvider = EpgPaints(context)

    private val dimens: EpgLayout = EpgLayoutState(context)

    private val dateTimeUtils: DateTimeUtils = DefaultDateTimeUtils()

    /**
     * Rebuilt from channels on every rebuildRows; row index doubles as the vertical slot index
     * when drawing.
     */
    private val rows = mutableListOf<EpgChannelRow>()

    private val channels = mutableListOf<EpgChannel>()

    /**
     * Logos keyed by URL, filled asynchronously by loadLogo; a row whose logo has not arrived
     * simply draws without one.
     */
    private val bitmapCache: HashMap<String, Bitmap> = HashMap()

    private var focusIndex: Int = 0

    private var focusedRow: EpgChannelRow? = null

    private val textBounds = Rect()

    private val nowLineBounds = Rect()

    private val logoBounds = Rect()

    /**
     * Scratch rect shared by several draw methods; each sets all four edges before using it, so no
     * value carries over between them.
     */
    private val clipBounds = Rect()

    /**
     * A single drawable is shared by every event; drawEvents resets its bounds before each draw.
     */
    private val bgDrawable: Drawable by lazy(EventBgDrawableProvider(context))

    var contract: ViewListener? = null

    /**
     * Animation length in milliseconds for each one-slot keyboard scroll.
     */
    private val scrollDuration = 350
    private val scroller: Scroller = Scroller(context)

    init {
        setFocusable(true)
        setFocusableInTouchMode(true)
    }

    /**
     * Left scrolling stops once scrollX is at or below this value.
     */
    private val minScrollHorizontal: Int
        get() = dimens.rowSpacingHorizontal

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        invalidate()
    }

    private fun drawLogo(canvas: Canvas, rowNumber: Int, logoUrl: String) {
        val bitmap = bitmapCache[logoUrl]
        // Rows are stacked from rowsTop with a fixed pitch of row height plus spacing, e.g.
        // rowsTop 60, height 100, spacing 10 puts row 2 at 280.
        val rowTop = dimens.rowsTop + (dimens.rowHeight + dimens.rowSpacingVertical) * rowNumber

        if (bitmap != null) {
            logoBounds.apply {
                // Offsetting by scrollX keeps the logo column fixed on screen while the grid
                // scrolls horizontally.
                left = scrollX + dimens.channelPaddingLeft
                right = scrollX + dimens.channelWidth - dimens.channelPaddingRight
                top = rowTop + dimens.channelPaddingTop
                bottom = rowTop + dimens.rowHeight - dimens.channelPaddingBottom
            }
            canvas.drawBitmap(bitmap, null, logoBounds, paints.plainPaint)
        }
    }

    private fun drawNowLine(canvas: Canvas) {

        val currentX = scrollX + dimens.cellWidth
        val nowTimeX = dimens.getXForTime(System.currentTimeMillis())
        // Both bounds of the overlay rect are set even when nothing is drawn, so the rect always
        // spans from the grid's visible left edge to the now line.
        val nowLineX = maxOf(nowTimeX, currentX)

        nowLineBounds.right = nowLineX
        nowLineBounds.left = scrollX + dimens.cellWidth

        // If the current time lies left of the visible grid, nothing is drawn.
        if (nowTimeX < currentX) return

        nowLineBounds.top = scrollY + dimens.rowsTop //render precisely under a header
        // Height covers all rows without the trailing gap: 3 rows of 100 with spacing 10 gives
        // 320.
        nowLineBounds.bottom = nowLineBounds.top + (dimens.rowHeight + dimens.rowSpacingVertical) * rows.size - dimens.rowSpacingVertical
        // The marker dot sits one radius above the rows and is drawn at half this radius.
        val circleRadius = dimens.tableMarginTop / 2f

        canvas.drawCircle(
            (nowLineBounds.right - paints.markerPaint.strokeWidth.div(2) + 1).toFloat(),
            nowLineBounds.top - circleRadius,
            circleRadius / 2f,
            paints.markerPaint
        )

        canvas.drawLine(
            nowLineBounds.right,
            nowLineBounds.top,
            nowLineBounds.right,
            nowLineBounds.bottom,
            paints.markerPaint
        )
        // The overlay rect shades the already-passed part of every row, from the grid's left edge
        // up to the now line.
        canvas.drawRect(nowLineBounds, paints.overlayPaint)
    }

    private fun drawDateHeader(canvas: Canvas) {

        val top = scrollY + dimens.headerOffset
        val bottom = top + dimens.headerHeight
        val left = scrollX + dimens.cellWidth

        clipBounds.apply {
            this.left = left.toInt()
            // The clip starts at the grid's left edge and runs one view width to the right, so the
            // label cannot spill over the channel column.
            this.right = width + this.left
            this.top = top
            this.bottom = bottom
        }

        canvas.save()
        canvas.clipRect(clipBounds)
        val label = dateTimeUtils.dateLabel()
        paints.headerPaint.getTextBounds(label, 0, label.length, textBounds)
        // The baseline is shifted by the text's own centre so the label sits vertically centred:
        // band 0..40 with text bounds -20..0 gives centre 20 minus -10, baseline 30.
        canvas.drawText(
            label,
            left.toFloat(),
            (top + bottom).toFloat() / 2f - textBounds.exactCenterY(),
            paints.headerPaint
        )

        canvas.restore()
    }

    private fun drawEvents(canvas: Canvas, rowNumber: Int, eventsOverride: List<EpgRowItem>) {
        val yOffset =
            dimens.rowsTop + (dimens.rowHeight + dimens.rowSpacingVertical) * rowNumber

        // Only events overlapping the visible area right of the channel column are laid out and
        // drawn; the rest are skipped.
        eventsOverride.forEach { event: EpgRowItem ->

            if (event.bounds.left <= width + scrollX && event.bounds.right > scrollX + dimens.cellWidth) {

                // Bounds are mutated per row here because items carry no vertical position of
                // their own.
                event.bounds.apply {
                    top = yOffset
                    bottom = yOffset + dimens.rowHeight
                }

                bgDrawable.bounds = event.bounds
                bgDrawable.draw(canvas)

                canvas.drawTitleWithSubtitle(
                    event.bounds,
                    event.title,
                    paints.eventTitlePaint,
                    event.subtitle,
                    paints.eventSubtitlePaint,
                    scrollX + dimens.cellWidth,
                    18
                )
            }
        }
    }

    private fun drawFocusHighlight(canvas: Canvas) {

        // The frame is drawn only while the view holds focus; onFocusChanged invalidates so it
        // appears or disappears at once.
        if (!isFocused) return

        val topLeftX = scrollX + dimens.rowFrameWidth
        val topLeftY = dimens.rowsTop + (dimens.rowHeight + dimens.rowSpacingVertical) * focusIndex

        clipBounds.left = topLeftX
        clipBounds.right = scrollX + width - dimens.rowFrameWidth
        // The frame reaches twice the frame width above and below the row and is inset by one
        // frame width from each view edge.
        clipBounds.top = topLeftY - dimens.rowFrameWidth * 2
        clipBounds.bottom = topLeftY + dimens.rowHeight + dimens.rowFrameWidth * 2

        val rectF = RectF(clipBounds)

        canvas.drawRoundRect(
            rectF,
            dimens.rowFrameCornerRadius,
            dimens.rowFrameCornerRadius,
            paints.rowFramePaint
        )
    }

    private fun drawRows(canvas: Canvas) {

        rows.forEachIndexed { index: Int, row: EpgChannelRow ->

            //Clip events to the area right of the channel column
            clipBounds.right = scrollX + width - dimens.rowFrameWidth * 3
            clipBounds.left = scrollX + dimens.cellWidth
            clipBounds.top = scrollY + dimens.rowsTop
            clipBounds.bottom = height

            canvas.save()
            canvas.clipRect(clipBounds)
            drawEvents(canvas, index, row.items)
            canvas.restore()

            // Logos are drawn after restore, outside the events clip, since they live in the
            // channel column the clip excludes.
            if (row.imageUrl != null) {
                drawLogo(canvas, index, row.imageUrl)
            }
        }
    }

    private fun drawTimeRuler(canvas: Canvas) {

        val left = scrollX + dimens.cellWidth
        val top = scrollY + dimens.gridTop

        clipBounds.left = left
        clipBounds.right = left + dimens.gridWidth
        clipBounds.top = top
        clipBounds.bottom = top + dimens.timelineHeight

        canvas.save()
        canvas.clipRect(clipBounds)

        // Labels run from the layout's scroll-start time to its scroll-end time in steps of one
        // slot; clipBounds is reused inside the loop as each label's box, after the clip has
        // already been applied.
        var slot = dimens.getScrollStartMillis(this)
        val scrollEnd = dimens.getScrollEndMillis(this)

        while (slot <= scrollEnd) {

            clipBounds.left = dimens.getXForTime(slot)
            clipBounds.right = clipBounds.left + dimens.firstChannelIndex

            canvas.drawCenteredText(
                dateTimeUtils.timeLabel(slot),
                clipBounds,
                paints.timelinePaint
            )

            slot += dimens.slotDurationMillis
        }

        canvas.restore()
    }

    private fun loadLogo(url: String) {

        val target = object : CustomTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Each arriving logo is cached and triggers a redraw so it appears without waiting
                // for other input.
                bitmapCache[url] = resource
                refresh()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(errorDrawable: Drawable?) {}
        }

        Glide.with(this).asBitmap().fitCenter().load(url).into(target)
    }

    private fun rebuildRows() {

        // The layout must be updated before rows are built, because each item's x position comes
        // from dimens.getXForTime.
        dimens.updateLayout(this, dateTimeUtils.startMillis())

        rows.clear()

        val rowBuild = channels.map { channel ->

            if (channel.imageURL != null) {
                loadLogo(channel.imageURL!!)
            }

            EpgChannelRow.fromChannel(channel, dateTimeUtils, dimens)
        }

        rows.addAll(rowBuild)
        // Focus goes back to the first row after every rebuild, and focusedRow stays null when
        // there are no channels.
        focusIndex = 0

        if (rows.isNotEmpty()) {
            focusedRow = rows[focusIndex]
        }

        scrollToCurrentTime()
        refresh()
    }

    private fun checkScheduleEnd(): Boolean {

        // Within 30 minutes of the schedule end, onReset fires and onDraw draws nothing for that
        // frame.
        val itemsEnd = TimeUnit.MINUTES.toMillis(30)

        if (dateTimeUtils.getCurrentTime() > dimens.endTimeMillis - itemsEnd) {
            contract?.onReset()
            return true
        }

        return false
    }

    private fun scrollBack() {
        // The range check uses the current scrollX, so a press can still move the view one slot
        // past the bound.
        if (scrollX <= minScrollHorizontal) return

        scroller.startScroll(
            scrollX,
            scrollY,
            -dimens.slotPixelWidth,
            0,
            scrollDuration
        )

        ViewCompat.postInvalidateOnAnimation(this)
    }

    private fun scrollForward() {

        if (scrollX >= dimens.contentWidth) return

        scroller.startScroll(
            scrollX,
            scrollY,
            dimens.slotPixelWidth,
            0,
            scrollDuration
        )

        ViewCompat.postInvalidateOnAnimation(this)
    }

    private fun scrollToCurrentTime() {

        val time = dateTimeUtils.now()

        val min = time.minute

        val hourStart = time.truncatedTo(ChronoUnit.HOURS)

        val halfPrev: ZonedDateTime

        // Target is the nearest half hour before now: 14:45 gives 14:30, while 14:10 and 14:30
        // both give 13:30.
        halfPrev = if (min > 30) {

            hourStart.plusMinutes(30)

        } else {
            hourStart.minusMinutes(30)
        }

        // Seconds are always zero after truncating to the hour and adding minutes, so multiplying
        // by 1000 gives exact epoch millis.
        val targetTime = halfPrev.toEpochSecond() * 1000

        val absoluteX = dimens.getXForTime(targetTime)

        // Subtracting the channel column width places the target time right at the grid's left
        // edge, capped at contentWidth.
        val scrollX = absoluteX - dimens.cellWidth
        val maxScrollX = dimens.contentWidth
        val safeScrollX = minOf(scrollX, maxScrollX)

        scrollTo(safeScrollX, 0)
    }

    fun refresh() {
        invalidate()
        // requestLayout is paired with invalidate, while onLayout itself does nothing because the
        // view has no children.
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {

        if (checkScheduleEnd()) return

        // Draw order matters: the now line and its overlay come last so they sit over events and
        // the focus frame.
        if (channels.isNotEmpty()) {
            drawDateHeader(canvas)
            drawTimeRuler(canvas)
            drawRows(canvas)
            drawFocusHighlight(canvas)
            drawNowLine(canvas)
        }

        // Each frame advances the running scroll animation and schedules the next frame until the
        // Scroller finishes.
        if (scroller.computeScrollOffset()) {
            applyScrollerOffset()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Any key pressed during an animation jumps straight to its end position and is consumed,
        // so presses never stack.
        if (!scroller.isFinished) {
            scroller.forceFinished(true)
            scrollTo(
                scroller.finalX,
                scroller.finalY
            )

            return true
        }

        return when {

            event.isConfirmKey() -> {
                // Confirm redraws and reports the focused row's channel; nothing is reported when
                // no row is focused.
                playSoundEffect(SoundEffectConstants.CLICK);refresh();focusedRow?.let { contract?.onDataChanged(it.channel) };true
            }

            event.isRightKey() -> {playSoundEffect(SoundEffectConstants.NAVIGATION_RIGHT);scrollForward();true}

            event.isLeftKey() -> {playSoundEffect(SoundEffectConstants.NAVIGATION_LEFT);scrollBack();true}

            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun applyScrollerOffset() {
        scrollTo(scroller.currX, scroller.currY)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Rows are rebuilt on every size change so item positions follow the layout recomputed for
        // the new size.
        rebuildRows() //call cause run second onLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    fun setData(newData: List<EpgChannel>) {
        // Focus is cleared before rebuilding and is set again only if the new list has channels.
        focusedRow = null

        channels.clear()
        channels.addAll(newData)

        rebuildRows()
    }
}
