/*
 * Enumerates the stages of a data load, from INITIAL through LOADING to an outcome.
 */
package ade.tv.main.data

enum class FlowState {
    INITIAL,
    LOADING,
    SUCCESS,
    SUCCESS_EMPTY,
    FAILURE;

    val isLoading: Boolean
        get() = this == LOADING

    /**
     * False for SUCCESS_EMPTY, so an empty result needs its own check.
     */
    val isSuccess: Boolean
        get() = this == SUCCESS
}
