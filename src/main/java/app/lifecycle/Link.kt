package app.lifecycle

import android.os.Bundle

/**
 * A navigation target: the destination to go to and the arguments handed to it.
 */
interface Link {
    val arguments: Bundle
    val destinationId: Int
}
