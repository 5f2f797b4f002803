/*
 * Declares a stateless, single-instance NavigationEvent as a Kotlin object.
 */
package app.navigation

import annotations.Keep2
import viewmodel.NavigationEvent

@Keep2
object PrimaryDestination : NavigationEvent
