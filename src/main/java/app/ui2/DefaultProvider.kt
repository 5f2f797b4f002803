/*
 * Declares an empty MapSerializable implementation that is kept during code shrinking.
 */
package app.ui2

import androidx.annotation.Keep as n_2

@n_2
class DefaultProvider : MapSerializable
