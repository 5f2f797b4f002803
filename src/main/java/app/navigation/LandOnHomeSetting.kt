/*
 * Declares a NavigationEvent class built from a single landOnHome Boolean.
 */
package app.navigation

import annotations.Keep2
import viewmodel.NavigationEvent

@Keep2
class LandOnHomeSetting(landOnHome: Boolean) : NavigationEvent
