/*
 * Base for mutable sets of map entries whose lookup and removal are left to subclass hooks.
 */
package app.util.collections

internal abstract class AbstractMapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    /**
     * Final, so membership checks always go through matchesEntry.
     */
    final override operator fun contains(element: E): Boolean {
        return matchesEntry(element)
    }

    abstract fun matchesEntry(element: Map.Entry<K, V>): Boolean

    override fun remove(element: E): Boolean {
        return removeEntry(element)
    }

    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean
}
