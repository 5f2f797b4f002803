package app.ui2

import x2.n_2

/**
 * Declares no members of its own beyond those of MapSerializable.
 */
@n_2
class DefaultProvider : MapSerializable
