/*
 * Three singleton view states: only Visible sets showLoading, while Idle and Hiding keep the false
 * default.
 */
package app.loading

import app.annotation.Keep2

@Keep2
sealed class ProgressState(
    val showLoading: Boolean = false
) : ViewState {

    @Keep2
    object Idle : ProgressState()

    @Keep2
    object Hiding : ProgressState()

    @Keep2
    object Visible : ProgressState(showLoading = true)
}
