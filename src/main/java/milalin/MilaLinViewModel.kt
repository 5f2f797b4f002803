package milalin

import app.library.LibraryBase

/**
 * Abstract; the fragment gets the instance from Koin, so a concrete subclass must be provided
 * there.
 */
abstract class MilaLinViewModel: LibraryBase()
