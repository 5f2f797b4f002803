/*
 * Koin factory that returns a new android Handler. The no-argument constructor binds it to the
 * calling thread's Looper and throws if that thread has none.
 */
package app.di4

import android.os.Handler

object HandlerFactoryDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Handler> {
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): Handler =
        Handler()
}
