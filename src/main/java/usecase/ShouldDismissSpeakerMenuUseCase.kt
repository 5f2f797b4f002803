package usecase

/** Says when the speaker menu should close; the speaker menu's view model takes it and calls no member of it. */
interface ShouldDismissSpeakerMenuUseCase
