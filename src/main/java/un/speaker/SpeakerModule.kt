package un.speaker

import audio.speaker.SpeakerModuleContract as SpeakerBindings

/**
 * Has no body, so every SpeakerBindings member needs a default implementation.
 */
class SpeakerModule : SpeakerBindings
