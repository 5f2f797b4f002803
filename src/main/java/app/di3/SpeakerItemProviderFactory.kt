/*
 * Binds SpeakerItemProvider to a BluetoothSpeakerItemProvider whose three constructor arguments
 * are all resolved from the scope.
 */
package app.di3

import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as ViewModelScope
import app.speaker.BluetoothSpeakerItemProvider
import app.speaker.SpeakerItemProvider

internal object SpeakerItemProviderFactory : BinaryFunction<ViewModelScope, InjectionParameters, SpeakerItemProvider> {

    override fun invoke(viewModel: ViewModelScope, parameters: InjectionParameters): SpeakerItemProvider {
        // Each get infers its type from the matching constructor parameter and uses no qualifier.
        return BluetoothSpeakerItemProvider(
            viewModel.get(),
            viewModel.get(),
            viewModel.get()
        )
    }

}
