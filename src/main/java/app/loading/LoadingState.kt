/*
 * Three singleton view states: only Shown sets displayLoading, while Dismissed and Hidden keep the
 * false default.
 */
package app.loading

import app.annotation.Keep2

@Keep2
sealed class LoadingState(
    val displayLoading: Boolean = false
) : ViewState {

    @Keep2
    object Dismissed : LoadingState()

    @Keep2
    object Hidden : LoadingState()

    @Keep2
    object Shown : LoadingState(displayLoading = true)
}
