package history

/** The viewing history repository, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class HistoryRepository(private val dependency: Any)
