/*
 * Supplies a navigation target that carries no arguments and uses action id -1.
 */
package app.content

import android.os.Bundle
import androidx.navigation.NavDirections as Link
import annotations.Keep2

@Keep2
class EmptyNavArgs : Link {
    override val arguments: Bundle
        get() = Bundle.EMPTY
    override val actionId: Int
        get() = -1

}
