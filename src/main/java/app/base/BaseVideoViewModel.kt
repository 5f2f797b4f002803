/*
 * Abstract base for video view models, built on LoginAwareViewModel with both constructor
 * arguments null.
 */
package app.base

import annotations.Keep2
import app.ui2.LoginAwareViewModel

@Keep2
abstract class BaseVideoViewModel protected constructor() : LoginAwareViewModel(null, null)
