/*
 * Binds VideoParentPresenter to a VideoParentResumeUiManager built from the Android context, the
 * session store registered under QUB_CONNECT_AUTH_SERVICE and the current-entity use case.
 */
package app.di4

import app.video.VideoParentPresenter
import app.video.VideoParentResumeUiManager
import app.auth.session.SessionStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import usecase.CurrentEntityUseCase

object VideoParentPresenterDefinition : Lambda<VideoParentPresenter>(2),
    Function2<Scope, ParametersHolder, VideoParentPresenter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): VideoParentPresenter {
        // Callers see only the declared VideoParentPresenter type. The SessionStore qualifier
        // string must match the one in AddSourceToLibraryCommandDefinition for both to resolve the
        // same definition.
        return VideoParentResumeUiManager(
            scope.androidContext(),
            scope.get<SessionStore>(qualifier = named("QUB_CONNECT_AUTH_SERVICE")),
            scope.get<CurrentEntityUseCase>(),
        )
    }
}
