package app.library5

/**
 * Fetches the library sections offered while offline; the implementations hold the work.
 */
interface FetchOfflineSectionsUseCase
