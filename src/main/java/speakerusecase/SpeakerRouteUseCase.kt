package speakerusecase

import un.speaker.SpeakerRouter
import usecase.ShouldDismissSpeakerMenuUseCase

/** The speaker route use case over the speaker router: what tells the speaker menu to close. */
class SpeakerRouteUseCase(private val router: SpeakerRouter) : ShouldDismissSpeakerMenuUseCase
