package app.di3

import functional.BinaryFunction
import parameters.InjectionParameters
import scope.ViewModelScope
import app.speaker.DefaultSpeakerItemFactory
import app.speaker.SpeakerItemFactory

internal object SimpleFactoryProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, SpeakerItemFactory> {

    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): SpeakerItemFactory {
        // DefaultSpeakerItemFactory takes no dependencies, so each call returns a new instance.
        return DefaultSpeakerItemFactory()
    }

}
