package app.json2

import java.util.Collections

/**
 * Reshuffles until the order differs from the original. Lists with fewer than two distinct
 * elements, whose order no shuffle can change, are left untouched.
 */
fun <T> MutableList<T>.shuffleUntilChanged() {
    if (distinct().size > 1) {
        val original = ArrayList(this)
        do {
            Collections.shuffle(this)
        } while (this == original)
    }
}
