package app.cardstate

/**
 * A state that leads somewhere, stamped with the time its content was resolved (0 when never).
 */
interface StepUiState {
    val timestamp: Long
}
