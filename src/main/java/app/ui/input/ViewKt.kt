/*
 * Resolves a color resource to an ARGB int through the view's context.
 */
package app.ui.input

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun View.getViewColor(@ColorRes colorId: Int) = ContextCompat.getColor(context, colorId)
