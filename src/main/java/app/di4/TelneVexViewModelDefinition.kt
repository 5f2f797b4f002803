package app.di4

import app.config2.AppConfigSource
import app.domain.GetEntityDetailsUseCase
import dialog.ExclusiveContentDialogService
import telnevex.TelneVexViewModel

object TelneVexViewModelDefinition : Function2<d10.a_2, a10.a_2, TelneVexViewModel> {
    /**
     * ExclusiveContentDialogService is also requested by TelneVexTutorialDialogDefinition.
     * Arguments are positional, so keep this order.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): TelneVexViewModel =
        TelneVexViewModel(
            viewModelScope.get(GetEntityDetailsUseCase::class, null, null),
            viewModelScope.get(AppConfigSource::class, null, null),
            viewModelScope.get(ExclusiveContentDialogService::class, null, null)
        )
}
