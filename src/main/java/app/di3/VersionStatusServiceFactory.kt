/*
 * Supplies VersionStatusService as a VersionStatusServiceImpl over the mobile API bound under
 * QUB_MOBILE_RETROFIT_V1.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import version.VersionStatusService
import versioncheck.VersionStatusServiceImpl
import mobileapi.MobileRetrofitV1Api as VersionApi

/**
 * The mobile API type is imported under the alias VersionApi.
 */
val VersionStatusServiceFactory: Function2<Scope, ParametersHolder, VersionStatusService> = { scope, _ ->
    VersionStatusServiceImpl(scope.get(VersionApi::class, named("QUB_MOBILE_RETROFIT_V1"), null))
}
