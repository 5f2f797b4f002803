package com.sydarix.qub.toolbox

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/** Converts a length in dp to whole pixels on the context's display. */
fun dpToPx(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()
