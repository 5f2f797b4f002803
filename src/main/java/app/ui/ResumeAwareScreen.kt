/*
 * Adds a resumed-state check to the ScreenGate readiness check.
 */
package app.ui

interface ResumeAwareScreen : ScreenGate {
    fun isResumed() : Boolean
}
