/*
 * Contract for suspending bitmap transforms to a target size, each exposing a string cache key.
 */
package app.image.processing

import android.graphics.Bitmap
import imaging.ImageSize

interface BitmapProcessor {
    suspend fun process(input: Bitmap, size: ImageSize): Bitmap
    fun cacheKey(): String
}
