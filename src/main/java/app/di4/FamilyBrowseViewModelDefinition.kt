/*
 * Koin definition that builds a FamilyBrowseViewModel from type-resolved services, the analytics
 * service and a fixed list of seven named home section view models.
 */
package app.di4

import app.browse.home.FamilyBrowseViewModel
import app.browse.home.HomeSectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object FamilyBrowseViewModelDefinition : Function2<Scope, ParametersHolder, FamilyBrowseViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FamilyBrowseViewModel {
        // Every get here throws if no matching definition exists, so each of the seven named
        // section qualifiers must be registered before this runs.
        return FamilyBrowseViewModel(
            scope.get(),
            scope.get(),
            scope.get(named("ANALYTICS_EVENT_SERVICE")),
            scope.get(),
            listOf<HomeSectionViewModel>(
                scope.get(named("HOME_INFO_VIEW_MODEL")),
                scope.get(named("HOME_MUSIC_VIEW_MODEL")),
                scope.get(named("HOME_TELE_VIEW_MODEL")),
                scope.get(named("HOME_RADIO_VIEW_MODEL")),
                scope.get(named("HOME_VIDEO_VIEW_MODEL")),
                scope.get(named("HOME_VRAI_VIEW_MODEL")),
                scope.get(named("HOME_LIVRE_VIEW_MODEL"))
            ),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
