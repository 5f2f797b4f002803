package app.ui.cardtwo

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Blurs an image for Coil: scaled down by [sampling], then a box blur of [radius] pixels across and down.
 */
class BlurTransformation(private val radius: Int = 10, private val sampling: Float = 1f) : Transformation {

    override val cacheKey: String = "${javaClass.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = (input.width * sampling).toInt().coerceAtLeast(1)
        val height = (input.height * sampling).toInt().coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(input, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        blur(pixels, width, height, 1, width)
        blur(pixels, height, width, width, 1)
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Averages each of [lines] lines of [length] pixels ([step] apart; lines [lineStep] apart) over 2 * radius + 1 pixels. */
    private fun blur(pixels: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[l * lineStep + i * step]
            for (i in 0 until length) {
                val from = (i - radius).coerceAtLeast(0)
                val to = (i + radius).coerceAtMost(length - 1)
                val sums = IntArray(4)
                for (j in from..to) for (c in 0..3) sums[c] += line[j] shr (c * 8) and 0xFF
                val count = to - from + 1
                pixels[l * lineStep + i * step] = (0..3).fold(0) { acc, c -> acc or ((sums[c] / count) shl (c * 8)) }
            }
        }
    }
}
