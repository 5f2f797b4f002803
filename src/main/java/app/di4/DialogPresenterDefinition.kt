/*
 * Supplies the MessageDialogHelper binding, imported here under the DialogPresenter alias, with a
 * DialogPresenterImpl that takes no dependencies.
 */
package app.di4

import dialog.MessageDialogHelper as DialogPresenter
import dialog.DialogPresenterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DialogPresenterDefinition : (Scope, ParametersHolder) -> DialogPresenter {
    override fun invoke(context: Scope, it: ParametersHolder): DialogPresenter = DialogPresenterImpl()
}
