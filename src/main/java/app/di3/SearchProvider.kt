package app.di3

import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as ViewModelScope
import search.SearchRepository
import app.search4.SearchSuggestionsRepository
import search3.ContentSearch
import app.AppHelper

/**
 * Hands out SearchSuggestionsRepository as the SearchRepository. It needs an unqualified content
 * search and the app helper.
 */
internal object SearchProvider : BinaryFunction<ViewModelScope, InjectionParameters, SearchRepository> {

    /**
     * Creates the app's [SearchRepository] implementation instance.
     */
    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): SearchRepository =
        SearchSuggestionsRepository(
            viewModel.get<ContentSearch>(),
            viewModel.get<AppHelper>()
        )

}
