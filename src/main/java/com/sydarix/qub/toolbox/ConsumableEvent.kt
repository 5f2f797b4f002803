package com.sydarix.qub.toolbox

import androidx.annotation.Keep

@Keep
/**
 * Used as a wrapper for data that represents an event
 * @param content the content of the event
 */
open class ConsumableEvent<out T>(private val content: T) {

    /**
     * Only getContentIfNotHandled sets this. peekContent leaves it unchanged.
     */
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the content. If T is nullable and the content is null, that
        // first null looks like an already-handled event.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
