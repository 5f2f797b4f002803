package speakerusecase

import un.speaker.SpeakerRouter
import usecase.ChangeSpeakerUseCase

/** The speaker selection use case over the speaker router: the change of speaker the speaker menu takes. */
class SpeakerSelectionUseCase(private val router: SpeakerRouter) : ChangeSpeakerUseCase
