package toolbox.multicontent.base

import app.library.LibraryBase

/**
 * Adds no members of its own; subclasses get their behaviour from LibraryBase.
 */
abstract class MultiContentBase :
    LibraryBase()
