package un.speaker

/**
 * Declares a SpeakerBindings implementation with no members of its own.
 */
class SpeakerModule : SpeakerBindings
