/*
 * Glide runs this as a bitmap transformation: transform averages a downscaled copy across into one
 * buffer, then down back into the first, and copies that into a pooled bitmap. The cache key,
 * equals and hashCode all depend on radius and sampling, so instances with equal values share
 * cached results.
 */
package imaging

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the image, as the blurred headers show it: the bitmap is scaled down by [sampling], then each
 * pixel takes the mean of the pixels within [radius] of it, across then down.
 */
class ImageEffectTransformation(private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division gives zero when an image is smaller than sampling, so each side is kept
        // at least 1; a width of 3 with sampling 4 gives 1.
        val width = maxOf(1, toTransform.width / sampling)
        val height = maxOf(1, toTransform.height / sampling)
        val scaled = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val across = IntArray(pixels.size)
        for (y in 0 until height) for (x in 0 until width) {
            across[y * width + x] = mean(x, width) { pixels[y * width + it] }
        }
        for (y in 0 until height) for (x in 0 until width) {
            pixels[y * width + x] = mean(y, height) { across[it * width + x] }
        }
        // The result keeps the downscaled size; outWidth and outHeight are not used.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    private inline fun mean(center: Int, size: Int, pixel: (Int) -> Int): Int {
        val from = maxOf(0, center - radius)
        val to = minOf(size - 1, center + radius)
        var a = 0; var r = 0; var g = 0; var b = 0
        for (i in from..to) {
            val p = pixel(i)
            a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
        }
        // Windows are clipped at the edges, so n counts only the pixels summed: radius 2 at center
        // 0 averages 0..2, so n is 3.
        val n = to - from + 1
        return (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("imaging.ImageEffectTransformation($radius,$sampling)".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
        other is ImageEffectTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = 31 * radius + sampling
}
