/*
 * Declares a kept abstract ViewModel base with no added behavior.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.annotation.Keep

@Keep
abstract class SimpleViewModel : ViewModel()
