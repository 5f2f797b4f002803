/*
 * Base text state holding string and drawable resource ids, both defaulting to zero.
 */
package ui.binding2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class TextState(@StringRes val textRes: Int = 0, @DrawableRes val drawableRes: Int = 0) : BindableState
