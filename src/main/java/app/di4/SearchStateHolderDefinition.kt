/*
 * Supplies SearchStateHolder, built around the ContentCallback resolved from this scope by type
 * with no qualifier.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import search2.SearchStateHolder
import app.callback2.ContentCallback

internal val SearchStateHolderDefinition: ViewModelScope.(ParametersHolder) -> SearchStateHolder = {
   SearchStateHolder(
      get(ContentCallback::class, null, null)
   )
}
