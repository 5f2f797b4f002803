/*
 * Renders a drawable resource into a tinted ARGB_8888 bitmap the size of the drawable's intrinsic
 * dimensions. loadTintedBitmap applies the tint first, then picks a path by type: a BitmapDrawable
 * is drawn inline, a VectorDrawable goes through vectorToBitmap, and any other type throws
 * IllegalArgumentException.
 */
package app.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Context.loadTintedBitmap(drawableId: Int, @ColorInt tint: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, drawableId)
    // The non-null assertion makes a resource lookup that returns null throw instead of producing
    // a bitmap.
    DrawableCompat.setTint(drawable!!, tint)
    return (drawable as? BitmapDrawable)?.let {
        Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            // Bounds match the whole canvas, so the drawable fills the bitmap rather than drawing
            // at its previous bounds.
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
    } ?: (drawable as? VectorDrawable)?.let {
        vectorToBitmap(it)
    } ?: throw IllegalArgumentException("unsupported drawable type")
}

private fun vectorToBitmap(vectorDrawable: VectorDrawable): Bitmap {
    return Bitmap.createBitmap(
        vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    ).apply {
        val canvas = Canvas(this)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
    }
}
