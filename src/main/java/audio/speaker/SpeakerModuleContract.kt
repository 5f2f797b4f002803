package audio.speaker

/** The speaker feature's module (un.speaker.SpeakerModule, which names it SpeakerBindings); no caller uses a member of it. */
interface SpeakerModuleContract
