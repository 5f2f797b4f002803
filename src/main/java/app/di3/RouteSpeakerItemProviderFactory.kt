/*
 * Binds RouteSpeakerItemProvider to a CastSpeakerItemProvider built from three unqualified scope
 * lookups.
 */
package app.di3

import cast.CastService
import app.config2.AppConfigSource
import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as ViewModelScope
import app.speaker.CastSpeakerItemProvider
import app.speaker.RouteSpeakerItemProvider
import app.speaker.SpeakerItemFactory

internal object RouteSpeakerItemProviderFactory : BinaryFunction<ViewModelScope, InjectionParameters, RouteSpeakerItemProvider> {

    override fun invoke(viewModel: ViewModelScope, parameters: InjectionParameters): RouteSpeakerItemProvider {
        // An unqualified CastService, AppConfigSource and SpeakerItemFactory must each be
        // registered, or resolution throws.
        return CastSpeakerItemProvider(
            viewModel.get<CastService>(),
            viewModel.get<AppConfigSource>(),
            viewModel.get<SpeakerItemFactory>()
        )
    }

}
