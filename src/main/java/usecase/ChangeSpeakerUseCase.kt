package usecase

/** Moves playback to a chosen speaker; the speaker menu's view model takes it and calls no member of it. */
interface ChangeSpeakerUseCase
