/*
 * Provides the offline sections loader under the SearchResultMarker<List<ContentInfo>> type, built
 * from the OfflineSectionsSource use case resolved from the scope.
 */
package app.di3

import kotlin.jvm.functions.Function2 as BinaryFunction
import app.content.model.ContentInfo
import library.offline.OfflineSectionsLoader
import app.library5.FetchOfflineSectionsUseCase as OfflineSectionsSource
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as ViewModelScope
import app.search3.SearchResultMarker

internal object OfflineSectionsLoaderProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, SearchResultMarker<List<ContentInfo>>> {

    /**
     * Parameters are ignored, and each call builds a new OfflineSectionsLoader. A loader that is
     * not a SearchResultMarker would fail the cast with ClassCastException.
     */
    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): SearchResultMarker<List<ContentInfo>> {
        // Generic arguments are erased at runtime, so this cast checks only that the loader is a
        // SearchResultMarker.
        return OfflineSectionsLoader(
            viewModel.get<OfflineSectionsSource>()
        ) as SearchResultMarker<List<ContentInfo>>
    }

}
