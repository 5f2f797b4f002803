/*
 * Exposes, through a named companion, a new connection fragment action on each access.
 */
package app.ui2

import com.sydarix.qub.toolbox.ConnectionFragmentDirections
import androidx.annotation.Keep

@Keep
abstract class ServiceHolder {
    companion object ServiceAccessor {
        val service get() = ConnectionFragmentDirections.connectionFragmentAction()
    }
}
