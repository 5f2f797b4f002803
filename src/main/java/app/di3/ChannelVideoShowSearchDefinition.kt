/*
 * Binds a SearchSource of ContentDto lists to ChannelVideoShowSearch, whose appHelper and
 * qubSearchProvider both resolve from the scope by parameter type, without any qualifier.
 */
package app.di3

import app.search3.SearchSource
import app.search4.ChannelVideoShowSearch
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ChannelVideoShowSearchDefinition: Scope.(ParametersHolder) -> SearchSource<List<ContentDto>> = { _: ParametersHolder ->
    ChannelVideoShowSearch(
        appHelper = get(),
        qubSearchProvider = get()
    )
}
