/*
 * Shared contract for UI states exposing a UiStateConfiguration.
 */
package app.cardstate

interface HasUiStateConfiguration{
    val uiStateConfiguration: UiStateConfiguration
}
