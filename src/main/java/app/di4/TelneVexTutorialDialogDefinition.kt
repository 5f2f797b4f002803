package app.di4

import preferences.PreferencesStore
import dialog.ExclusiveContentDialogService
import telnevex.TelneVexTutorialDialog

object TelneVexTutorialDialogDefinition :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, TelneVexTutorialDialog> {
    /**
     * The dialog service comes first and PreferencesStore second. The constructor is positional,
     * so keep this order.
     */
    override fun invoke(
        viewModelScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): TelneVexTutorialDialog =
        TelneVexTutorialDialog(
            viewModelScope.get(ExclusiveContentDialogService::class, null, null),
            viewModelScope.get(PreferencesStore::class, null, null)
        )
}
