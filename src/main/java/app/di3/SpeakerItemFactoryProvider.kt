/*
 * Supplies the SpeakerItemFactory binding as a DefaultSpeakerItemFactory.
 */
package app.di3

import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as ViewModelScope
import app.speaker.DefaultSpeakerItemFactory
import app.speaker.SpeakerItemFactory

/**
 * This object holds no state. Neither the scope nor the injection parameters are read, so this
 * definition depends on no other registration.
 */
internal object SpeakerItemFactoryProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, SpeakerItemFactory> {

    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): SpeakerItemFactory {
        // DefaultSpeakerItemFactory takes no dependencies, so each call returns a new instance.
        return DefaultSpeakerItemFactory()
    }

}
