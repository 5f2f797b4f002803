/*
 * Supplies an okhttp Interceptor that is a QubExpiredTokenInterceptor built from two scope
 * lookups. The parameters are unused.
 */
package app.di3

import kotlin.jvm.functions.Function2 as BinaryFunction
import app.network2.QubExpiredTokenInterceptor
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ViewModelScope

internal object ConnectAuthInterceptorProvider : BinaryFunction<ViewModelScope, InjectionParameters, Interceptor> {

    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): Interceptor {
        // The first argument comes from the QUB_CONNECT_AUTH_SERVICE qualifier. The second is the
        // unqualified binding of whatever type the constructor expects.
        return QubExpiredTokenInterceptor(
            viewModel.get(named("QUB_CONNECT_AUTH_SERVICE")),
            viewModel.get()
        )
    }
}
