/*
 * Produces an AudioFocusRequest whose audio attributes declare music content played as media,
 * starting from the builder that AudioFocusBuilderFactory.create() returns.
 */
package app.di4

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import audio.AudioFocusBuilderFactory

object AudioFocusRequestDefinition : Lambda<AudioFocusRequest>(2),
    Function2<Scope, ParametersHolder, AudioFocusRequest> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AudioFocusRequest {
        // Nothing is read from the scope, and each call builds a fresh request. Only the
        // attributes are set here, so any other builder setting keeps whatever create() supplied.
        return AudioFocusBuilderFactory.create()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build(),
            )
            .build()
    }
}
