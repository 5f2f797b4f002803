package app.gallania

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/**
 * A dimension's value rounded to one decimal, as a text size in sp: the card titles size their
 * inline play button with it (32dp gives 32.0sp, 10.26dp gives 10.3sp).
 */
fun numberToOneDecimal(value: Dp): TextUnit = ((value.value * 10).roundToInt() / 10f).sp
