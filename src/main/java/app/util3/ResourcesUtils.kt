/*
 * Reads a fraction resource unscaled, so 50% or 50%p gives 0.5.
 */
package app.util3

import android.content.res.Resources

fun Resources.getFractionValue(fractionId: Int): Float {
    return getFraction(fractionId, 1, 1)
}
