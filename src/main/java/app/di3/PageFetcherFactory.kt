/*
 * PageFetcherFactory makes a FamilyPageFetcher from the QUB_MOBILE_RETROFIT_V2 dependency, while
 * AudioContentApiFactory is a hand-written function class producing ContentApi.
 */
package app.di3

import app.api.media.AudioApi
import app.api.media.ContentApi
import app.library.download.AudioDownloader
import mobile.FamilyPageFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import search3.PageFetcher
import kotlin.jvm.internal.Lambda

val PageFetcherFactory: Scope.(ParametersHolder) -> PageFetcher = { _: ParametersHolder ->
    FamilyPageFetcher(
        get(qualifier = named("QUB_MOBILE_RETROFIT_V2"))
    )
}

/**
 * Extending Lambda with arity 2 and implementing Function2 gives this class the same
 * Scope.(ParametersHolder) -> ContentApi shape as the lambda definitions.
 */
internal class AudioContentApiFactory : Lambda<ContentApi>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, ContentApi> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): ContentApi {
        // ContentApi is served by AudioDownloader, whose only input is AudioApi, null when none is registered.
        return AudioDownloader(scope.getOrNull<AudioApi>(AudioApi::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = AudioContentApiFactory()
    }
}
