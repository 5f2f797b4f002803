/*
 * Creates the story video SearchSource as a StoryVideoSearch over the scope's ContentSearch and a
 * helper resolved by type. It follows the same pattern as the custom page search factories.
 */
package app.di3

import app.search4.StoryVideoSearch
import app.search3.SearchSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search3.ContentSearch

internal object StoryVideoSearchDefinition : Function2<Scope, ParametersHolder, SearchSource<List<ContentDto>>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchSource<List<ContentDto>> {
        val searchService = scope.get<ContentSearch>()

        return StoryVideoSearch(
            qubSearchProvider = searchService,
            appHelper = scope.get()
        )
    }
}
