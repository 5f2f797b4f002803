package app.di4

import cxense.CxenseConfig
import cxense.CxenseService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CxenseDefinition : (Scope, ParametersHolder) -> CxenseService {

    override fun invoke(context: Scope, params: ParametersHolder): CxenseService {
        // Resolving CxenseConfig throws if nothing is bound, so this definition needs that binding
        // even though the service receives null.
        val cxenseConfig: CxenseConfig = context.get()
        checkNotNull(cxenseConfig)
        // the config is resolved above, but the service is built without it
        return CxenseService(
            cxenseConfig = null,
            contentCallback = context.get(),
            qubNavigationService = context.get(),
        )
    }
}
