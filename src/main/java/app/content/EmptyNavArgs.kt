package app.content

import android.os.Bundle
import app.lifecycle.Link
import androidx.annotation.Keep as Keep2

/**
 * Navigation target with a fixed -1 destination and the shared empty Bundle.
 */
@Keep2
class EmptyNavArgs : Link {
    override val arguments: Bundle
        get() = Bundle.EMPTY
    override val destinationId: Int
        get() = -1

}
