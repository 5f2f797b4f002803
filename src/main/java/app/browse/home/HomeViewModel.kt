package app.browse.home

/**
 * The home view model that app.di4's HomeViewModelDefinition builds from twelve resolved services,
 * the first the ANALYTICS_EVENT_SERVICE one. No file tells the others' types or reads one, and
 * that definition is private to its file, so nothing registers or builds it.
 */
class HomeViewModel(vararg services: Any)
