package app.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a Typeface from font resources.
 *
 * This extension function is a convenience wrapper around
 * [androidx.core.content.res.ResourcesCompat.getFont], allowing access to font resources
 * directly from a [Context].
 *
 * It returns the [Typeface] instance defined by the resource, or null.
 */
public fun Context.loadTypeface(@FontRes id: Int): Typeface? =
    ResourcesCompat.getFont(this, id)
