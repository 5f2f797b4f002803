/*
 * Builds a PermissionVisitor from the app config source, the style provider and the permission
 * group checker, each resolved from the Koin scope.
 */
package app.di4

import app.permission.PermissionGroupChecker
import app.media.ui.PermissionVisitor
import ui.style.StyleProvider
import app.config2.AppConfigSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object PermissionVisitorDefinition : Lambda<PermissionVisitor>(2),
    Function2<Scope, ParametersHolder, PermissionVisitor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PermissionVisitor {
        // All three lookups are unqualified, so only the default definition of each type is used,
        // in the order the constructor declares them.
        return PermissionVisitor(
            scope.get<AppConfigSource>(),
            scope.get<StyleProvider>(),
            scope.get<PermissionGroupChecker>(),
        )
    }
}
