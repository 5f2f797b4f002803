/*
 * Supplies the universal search result handler. Unlike the other providers, it reads nothing from
 * the scope or the parameters.
 */
package app.di3

import com.sydarix.qub.common.media.dto.UniversalSearchResponse
import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as ViewModelScope
import app.search3.SearchResultMarker
import app.search4.UniversalSearchHandler

internal object UniversalSearchProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, SearchResultMarker<UniversalSearchResponse>> {

    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): SearchResultMarker<UniversalSearchResponse>{
        // A new UniversalSearchHandler is constructed on each invocation, so any sharing depends
        // on how this definition is registered.
        return UniversalSearchHandler()
    }

}
