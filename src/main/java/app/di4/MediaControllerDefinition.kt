/*
 * Creates an android.widget.MediaController bound to the Android context registered with Koin.
 */
package app.di4

import android.widget.MediaController
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext

object MediaControllerDefinition : Lambda<MediaController>(2),
    Function2<Scope, ParametersHolder, MediaController> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MediaController {
        // A new controller is constructed on every invoke, and nothing else is read from the
        // scope.
        return MediaController(scope.androidContext())
    }
}
