package un.speaker

/**
 * Moves playback between the cast and Bluetooth speakers; its users only name the type.
 */
interface SpeakerRouter
