package app.di4

import app.content.ContentCallbackImpl
import content2.ContentCallback
import koin.android.resolveContext

object ContentCallbackDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ContentCallback> {
    /**
     * The context is resolved from the scope itself; no class is named here.
     */
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): ContentCallback =
        ContentCallbackImpl(
            viewModelScope.resolveContext()
        )
}
