package app.ui2

import androidx.lifecycle.f1_2
import x2.n_2

/**
 * Declares no members, so subclasses get only what the base provides.
 */
@n_2
abstract class SimpleViewModel : f1_2()
