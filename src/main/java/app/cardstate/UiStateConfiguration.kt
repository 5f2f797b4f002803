package app.cardstate

/**
 * Extra data a state carries for its actions (library, follow, tracking).
 */
sealed class UiStateConfiguration
