/*
 * Koin factory that builds an InstantStoryTutorialDialog from the exclusive-content dialog service
 * and the preferences store.
 */
package app.di4

import preferences.PreferencesStore
import dialog.ExclusiveContentDialogService
import instantstory.InstantStoryTutorialDialog

object InstantStoryTutorialDialogDefinition :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, InstantStoryTutorialDialog> {
    /**
     * Both dependencies come from unqualified, parameterless lookups in the scope passed to
     * invoke. The service is passed first and the store second.
     */
    override fun invoke(
        viewModelScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): InstantStoryTutorialDialog =
        InstantStoryTutorialDialog(
            viewModelScope.get(ExclusiveContentDialogService::class, null, null),
            viewModelScope.get(PreferencesStore::class, null, null)
        )
}
