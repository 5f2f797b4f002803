package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Creates a gradient drawable with the specified colors, type, and orientation.
 *
 * @param context       The application's context to access resources.
 * @param startColor    The resource ID of the starting color for the gradient.
 * @param endColor      The resource ID of the ending color for the gradient.
 * @param gradientType  The gradient type (e.g., GradientDrawable.LINEAR_GRADIENT, GradientDrawable.RADIAL_GRADIENT).
 *                      Defaults to GradientDrawable.LINEAR_GRADIENT.
 * @param orientation   The orientation of the gradient. Defaults to GradientDrawable.Orientation.TOP_BOTTOM.
 *
 * @return A GradientDrawable object representing the created gradient.
 */
fun createGradientDrawable(
    context: Context,
    @ColorRes startColor: Int,
    @ColorRes endColor: Int,
    gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
): GradientDrawable {
    // Each call returns a new drawable, so one caller changing it does not affect drawables from
    // other calls.
    val gradientDrawable = GradientDrawable()
    // Resource ids are resolved to color ints through the context. ContextCompat.getColor throws
    // Resources.NotFoundException for an unknown id. The start color comes first and the end color
    // second, painted along the orientation.
    val colors = intArrayOf(
        ContextCompat.getColor(context, startColor),
        ContextCompat.getColor(context, endColor)
    )

    gradientDrawable.orientation = orientation
    gradientDrawable.colors = colors
    gradientDrawable.gradientType = gradientType

    return gradientDrawable
}
