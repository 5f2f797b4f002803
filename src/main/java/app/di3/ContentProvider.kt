package app.di3

import functional.BinaryFunction
import parameters.InjectionParameters
import scope.ViewModelScope
import app.speaker.BluetoothSpeakerItemProvider
import app.speaker.SpeakerItemProvider

internal object ContentProvider : BinaryFunction<ViewModelScope, InjectionParameters, SpeakerItemProvider> {

    override fun invoke(viewModel: ViewModelScope, parameters: InjectionParameters): SpeakerItemProvider {
        // All three arguments are unqualified, and BluetoothSpeakerItemProvider's constructor
        // parameter types decide what each one resolves.
        return BluetoothSpeakerItemProvider(
            viewModel.get(),
            viewModel.get(),
            viewModel.get()
        )
    }

}
