package app.di3

import app.api.media.AudioApi
import app.api.media.ContentApi
import app.library.download.AudioDownloader
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class ContentApiFactory : Lambda<ContentApi>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, ContentApi> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): ContentApi {
        // ContentApi is served by AudioDownloader, whose only input is AudioApi taken through e.
        return AudioDownloader(scope.e<AudioApi>(AudioApi::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ContentApiFactory()
    }
}
