package viewmodel2

import viewmodel.SharedViewModel

/**
 * The view models that Koin builds (`viewModel { }` definitions) are SharedViewModels: BaseActivity
 * and the binding fragments observe their events.
 */
typealias KoinViewModel = SharedViewModel
