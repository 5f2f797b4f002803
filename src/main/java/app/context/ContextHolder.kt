/*
 * Holds one nullable Context and pushes each newly set context to every registered listener.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {
    @Volatile
    private var context: Context? = null

    private val listeners = CopyOnWriteArraySet<ContextListener>()

    fun setContext(context: Context) {
        this.context = context
        listeners.forEach { it.onContextAvailable(context) }
    }

    fun getContext(): Context? = context

    fun addListener(listener: ContextListener) {
        // A listener added while a context is held gets it at once, then joins the set for later
        // updates.
        context?.let { listener.onContextAvailable(it) }
        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    fun clearContext() {
        // Clearing notifies no listener.
        context = null
    }
}
