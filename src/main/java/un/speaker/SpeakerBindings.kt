package un.speaker

/**
 * The speaker feature's module; its users only name the type.
 */
interface SpeakerBindings
