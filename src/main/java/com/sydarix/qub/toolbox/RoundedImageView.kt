/*
 * Draws its drawable clipped to a circle. onDraw turns a bitmap or vector drawable into a mutable
 * ARGB_8888 copy. toCircle crops that copy to its centred square and masks it with a circle sized
 * from the view width. The result is then drawn shifted by strokeOffset. strokeOffset lives in the
 * companion object, so all instances share it, and each construction sets it to 1.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.InflateException
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RoundedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs),
    KoinComponent {

    companion object {
        private var strokeOffset: Int = 0
    }

    init {
        initStrokeOffset()
    }

    private fun initStrokeOffset() {
            strokeOffset = 1
    }

    private val loggerService: Logger2 by inject()

    /**
     * The output is square, with both sides taken from the view width, so the view's height plays
     * no part here.
     */
    fun toCircle(bitmap: Bitmap): Bitmap {

        val srcWidth = bitmap.width

        val srcHeight = bitmap.height

        val dstWidth = width

        val dstHeight = width

        val srcRatio: Float = (srcWidth.toFloat() / srcHeight)

        val dstRatio: Float = (dstWidth.toFloat() / dstHeight)

        val srcRect: Rect = Rect()
        // Calculate srcRect
        if (srcRatio == dstRatio) {
            srcRect.top = 0
            srcRect.bottom = srcHeight
            srcRect.left = 0
            srcRect.right = srcWidth
        } else if (srcRatio > dstRatio) { // Image is too wide
            // Worked example: a 200x100 bitmap in a view 50 wide has ratio 2 against 1. This gives
            // result = (200 - 50*100/50)/2 = 50, so the source rect spans x 50 to 150, the central
            // 100x100 square.
            val result = (srcWidth - dstWidth * srcHeight / dstHeight) / 2
            srcRect.top = 0
            srcRect.bottom = srcHeight
            srcRect.left = result
            srcRect.right = srcWidth - result
        } else {    // dstRatio > srcRatio, image is too tall
            val result = (srcHeight - dstHeight * srcWidth / dstWidth) / 2
            srcRect.top = result
            srcRect.bottom = srcHeight - srcRect.top
            srcRect.left = 0
            srcRect.right = srcWidth
        }
        val backgroundBmp = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(backgroundBmp)
        val paint = Paint()
        val dstRect = Rect(0, 0, dstWidth, dstHeight)
        // Make sure the original image is scaled
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = Color.WHITE
        // With strokeOffset 1 and width 50, the circle is centred at (24, 24) with radius 23.
        canvas.drawCircle(
            (dstWidth / 2 - strokeOffset).toFloat(),
            (dstHeight / 2 - strokeOffset).toFloat(),
            (dstWidth / 2 - (2 * strokeOffset)).toFloat(),
            paint
        )
        // SRC_IN keeps the bitmap's pixels only where the white circle was painted; everything
        // outside stays transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
        return backgroundBmp
    }

    /**
     * super.onDraw is never called, so drawables other than BitmapDrawable and VectorDrawable draw
     * nothing.
     */
    public override fun onDraw(canvas: Canvas) {
        try {
            val drawable: Drawable = drawable ?: return
            if (width == 0 || height == 0) {
                return
            }
            val b: Bitmap? = if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else if (drawable is VectorDrawable) {
                drawable.toBitmap()
            } else {
                null
            }
            b?.let {
                // A new copy is made on every draw, leaving the drawable's own bitmap untouched.
                val bitmap = toCircle(it.copy(Bitmap.Config.ARGB_8888, true))
                canvas.drawBitmap(bitmap, strokeOffset.toFloat(), strokeOffset.toFloat(), null)
            }
        } catch (exception: OutOfMemoryError) {
            // Out-of-memory and inflate errors are logged, and the frame is left undrawn.
            loggerService.logErrorWithMessage(exception, "onDraw: ")
        } catch (exception: InflateException) {
            loggerService.logErrorWithMessage(exception, "onDraw: ")
        }
    }
}
