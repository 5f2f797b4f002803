/*
 * Looks up the platform AudioManager from the Android context held by the Koin scope.
 */
package app.di4

import android.media.AudioManager
import android.content.Context
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext

object AudioManagerDefinition : Lambda<AudioManager?>(2),
    Function2<Scope, ParametersHolder, AudioManager?> {
    /**
     * The safe cast gives null instead of throwing when the service is missing or of another type,
     * so consumers must accept a nullable AudioManager.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AudioManager? =
        scope.androidContext()
            .getSystemService(Context.AUDIO_SERVICE) as? AudioManager
}
