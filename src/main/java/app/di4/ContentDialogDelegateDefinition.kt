/*
 * Creates a ContentDialogDelegate wired to the exclusive content dialog service and the message
 * dialog helper from the scope; passed parameters are unused.
 */
package app.di4

import app.dialogs.ContentDialogDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentDialogDelegateDefinition : (Scope, ParametersHolder) -> ContentDialogDelegate {

    override fun invoke(context: Scope, it: ParametersHolder) = ContentDialogDelegate(
        exclusiveContentDialogService = context.get(),
        messageDialogHelper = context.get(),
    )
}
