package app.di3

import app.search3.SearchSource
import app.search4.QubUniversalSearchUseCase
import com.sydarix.qub.common.media.dto.UniversalSearchResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shares the SearchSource class key with ChannelVideoShowSearchDefinition; the type argument does not
 * separate them for Koin.
 */
val SearchResultDefinition: Scope.(ParametersHolder) -> SearchSource<UniversalSearchResponse> = { _: ParametersHolder ->
    QubUniversalSearchUseCase(
        get()
    )
}
