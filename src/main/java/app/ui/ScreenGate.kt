/*
 * A contract with one check: whether a screen is ready. BaseFragment implements it.
 */
package app.ui

interface ScreenGate {
    fun isScreenReady() : Boolean
}
