package app.di3

import app.search3.SearchSource
import app.search4.CustomPageStoryVideoSearch
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search3.ContentSearch

internal object CustomPageStoryVideoSearchFactory : Function2<Scope, ParametersHolder, SearchSource<List<ContentDto>>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchSource<List<ContentDto>> {
        val searchService = scope.get<ContentSearch>()

        // Same wiring as CustomPageStorySearchFactory, but builds the video variant. Keep both in step
        // if the constructor arguments change.
        return CustomPageStoryVideoSearch(
            qubSearchProvider = searchService,
            appHelper = scope.get()
        )
    }
}
