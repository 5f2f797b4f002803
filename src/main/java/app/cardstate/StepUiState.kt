package app.cardstate

/** A card state that carries the time it was made, for the resolution delay checks. */
interface StepUiState {
    val timestamp: Long
}
