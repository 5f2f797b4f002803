/*
 * Produces a SearchSource of content lists by wrapping the scope's ContentSearch in a
 * CustomPageStorySearch together with a helper resolved by type.
 */
package app.di3

import app.search3.SearchSource
import app.search4.CustomPageStorySearch
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search3.ContentSearch

internal object CustomPageStorySearchFactory :
    Function2<Scope, ParametersHolder, SearchSource<List<ContentDto>>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchSource<List<ContentDto>> {
        // The type argument is spelled out because the local has no declared type for Koin to
        // infer from.
        val searchService = scope.get<ContentSearch>()

        return CustomPageStorySearch(
            qubSearchProvider = searchService,
            appHelper = scope.get()
        )
    }
}
