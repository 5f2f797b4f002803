package app.image.utils

import androidx.compose.ui.layout.f_2
import androidx.compose.ui.platform.z_2

import coil.size.Scale

import i4.o_2

import q2.m2_2
import q2.r3_2

import app.image.utils.b_2

import kotlin.math.roundToInt

/**
 * A value that is already a c8.f_2 is returned as is, keeping its own settings; anything else,
 * null included, becomes the data of a new one built from z_2.g().current.
 */
@q2.h_2
@m2_2
fun requestOf(data: Any?): c8.f_2 = if (data is c8.f_2) data else c8.f_2.a_2(z_2.g().current).b(data).a()

// Puts the given painters into matching states; states without a painter pass through unchanged.
@r3_2
fun stateTransform(
    empty: j3.c_2?,
    error: j3.c_2?,
    success: j3.c_2?
): (b_2.c_2) -> b_2.c_2 = when {
    // With all three painters null the shared b_2.w.a() transform is returned instead of a new
    // lambda. A b_3 state gets the success painter only when d().c() is a c8.i_2; every other
    // result gets the error painter.
    empty != null || error != null || success != null -> {
        { state: b_2.c_2 ->
            when (state) {
                is b_2.c_2.c_3 -> empty?.let(state::b) ?: state
                is b_2.c_2.b_3 -> when (state.d().c()) {
                    is c8.i_2 -> success?.let { b_2.c_2.b_3.c(state, it, null, 2, null) } ?: state
                    else -> error?.let { b_2.c_2.b_3.c(state, it, null, 2, null) } ?: state
                }
                else -> state
            }
        }
    }
    else -> b_2.w.a()
}

@r3_2
fun f_2.scaleFor(): Scale {
    return when (this) {
        // Only these two f_2.a values map to FIT; every other value falls through to FILL.
        f_2.a.d(), f_2.a.e() -> Scale.FIT
        else -> Scale.FILL
    }
}

// Forwards each state to its listener; null when no listener is given.
@r3_2
fun combineStateListeners(
        onEmpty: (b_2.c_2.c_3.() -> Unit)?,
        onError: (b_2.c_2.d_2.() -> Unit)?,
        onSuccess: (b_2.c_2.b_3.() -> Unit)?
): (b_2.c_2.() -> Unit)? = if (onEmpty != null || onError != null || onSuccess != null) {
    {
        // a_2 has no listener and is ignored, as is any state whose listener is null.
        when (this) {
            is b_2.c_2.c_3 -> onEmpty?.invoke(this)
            is b_2.c_2.d_2 -> onError?.invoke(this)
            is b_2.c_2.b_3 -> onSuccess?.invoke(this)
            is b_2.c_2.a_2 -> {}
        }
    }
} else null


val emptySize = i4.b_2.b.c(0, 0)

/**
 * Each component is rounded to the nearest Int, e.g. 99.4 x 100.6 gives 99 x 101; a NaN component
 * throws.
 */
fun Long.toIntSize(): Long = o_2.a(f3.l_2.i(this).roundToInt(), f3.l_2.g(this).roundToInt())
/**
 * Clamps into the p..n range, e.g. 450 with bounds 100..300 gives 300; coerceIn throws if the
 * lower bound exceeds the upper.
 */
fun Long.coerceWidth(width: Float): Float = width.coerceIn(i4.b_2.p(this).toFloat(), i4.b_2.n(this).toFloat())

fun Long.coerceHeight(height: Float): Float = height.coerceIn(i4.b_2.o(this).toFloat(), i4.b_2.m(this).toFloat())
