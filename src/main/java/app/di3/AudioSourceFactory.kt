/*
 * Koin definition lambda that builds the app's AudioSource by wrapping the scope's AudioApi in an
 * AudioSourceImpl; the parameters holder passed to invoke is ignored.
 */
package app.di3

import app.api.media.AudioApi
import app.downloads.AudioSourceImpl
import domain.AudioSource
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class AudioSourceFactory : Lambda<AudioSource>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, AudioSource> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): AudioSource {
        // Uses get, so resolution fails when no AudioApi is defined, unlike the getOrNull lookups
        // of AudioApi in the other factories.
        return AudioSourceImpl(scope.get<AudioApi>(AudioApi::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = AudioSourceFactory()
    }
}
