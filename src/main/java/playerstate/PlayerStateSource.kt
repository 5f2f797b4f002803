package playerstate

/** The player's state, as di4 also hands out the shared player view model under this type. */
interface PlayerStateSource
