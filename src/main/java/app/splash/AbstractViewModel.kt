/*
 * Abstract ViewModel base class that adds no members of its own.
 */
package app.splash

import androidx.lifecycle.ViewModel
import annotation.Keep

@Keep
abstract class AbstractViewModel : ViewModel()
