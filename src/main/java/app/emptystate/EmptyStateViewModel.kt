package app.emptystate

import viewmodel2.KoinViewModel

/**
 * The empty-state screen's view model: Koin builds it with no dependencies, and nothing reads more
 * of it than the base's events.
 */
class EmptyStateViewModel : KoinViewModel()
