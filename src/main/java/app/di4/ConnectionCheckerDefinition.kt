/*
 * Binds ConnectionChecker to a new ConnectionCheckerImpl, which needs nothing from the scope.
 */
package app.di4

import app.network.ConnectionCheckerImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import network.ConnectionChecker

object ConnectionCheckerDefinition : Lambda<ConnectionChecker>(2),
    Function2<Scope, ParametersHolder, ConnectionChecker> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ConnectionChecker {
        // Callers that resolve ConnectionChecker receive this implementation, typed as
        // ConnectionChecker.
        return ConnectionCheckerImpl()
    }
}
