/*
 * Builds InstantStoryViewModel from three scope lookups: the entity-details use case, the app
 * config source and the exclusive-content dialog service.
 */
package app.di4

import app.config2.AppConfigSource
import usecase.GetEntityDetailsUseCase
import dialog.ExclusiveContentDialogService
import instantstory.InstantStoryViewModel

/**
 * Every lookup passes a null qualifier, so each of the three types needs an unnamed binding in the
 * scope.
 */
object InstantStoryViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, InstantStoryViewModel> {
    /**
     * ExclusiveContentDialogService is also requested by InstantStoryTutorialDialogDefinition.
     * Arguments are positional, so keep this order.
     */
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): InstantStoryViewModel =
        InstantStoryViewModel(
            viewModelScope.get(GetEntityDetailsUseCase::class, null, null),
            viewModelScope.get(AppConfigSource::class, null, null),
            viewModelScope.get(ExclusiveContentDialogService::class, null, null)
        )
}
