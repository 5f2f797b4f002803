package app.di4

import preferences.PreferencesStore
import dialog.ExclusiveContentDialogService
import telnevex.TelneVexTutorialDialog

object TelneVexTutorialDialogDefinition :
    Function2<d10.a_2, a10.a_2, TelneVexTutorialDialog> {
    /**
     * The dialog service comes first and PreferencesStore second. The constructor is positional,
     * so keep this order.
     */
    override fun invoke(
        viewModelScope: d10.a_2,
        parametersHolder: a10.a_2
    ): TelneVexTutorialDialog =
        TelneVexTutorialDialog(
            viewModelScope.get(ExclusiveContentDialogService::class, null, null),
            viewModelScope.get(PreferencesStore::class, null, null)
        )
}
