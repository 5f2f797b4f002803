/*
 * Supplies PermissionGroupChecker as an AuthPermissionChecker that reads the session store named
 * QUB_CONNECT_AUTH_SERVICE.
 */
package app.di3

import app.auth.session.SessionStore
import app.permission.PermissionGroupChecker
import auth.permission.AuthPermissionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * ExtraPairFactory consumes this checker as its checkPermissionGroupUseCase.
 */
val PermissionCheckerFactory: Function2<Scope, ParametersHolder, PermissionGroupChecker> = { scope, _ ->
    AuthPermissionChecker(scope.get(SessionStore::class, named("QUB_CONNECT_AUTH_SERVICE"), null))
}
