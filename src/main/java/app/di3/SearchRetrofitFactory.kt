/*
 * Supplies ContentSearch as a QubSearchProvider, aliased here as SearchProvider, over the
 * SearchApi bound under QUB_SEARCH_RETROFIT.
 */
package app.di3

import qub.search.QubSearchProvider as SearchProvider
import app.search.api.SearchApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import search3.ContentSearch

/**
 * An unnamed SearchApi binding is not matched.
 */
val SearchRetrofitFactory: Function2<Scope, ParametersHolder, ContentSearch> = { scope, _ ->
    SearchProvider(scope.get(SearchApi::class, named("QUB_SEARCH_RETROFIT"), null))
}
