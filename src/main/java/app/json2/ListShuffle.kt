package app.json2

import java.util.Collections

/**
 * Reshuffles until the order differs from the original. Lists of zero or one element are left
 * untouched.
 */
fun <T> MutableList<T>.shuffleUntilChanged() {
    if (size > 1) {
        val original = ArrayList(this)
        do {
            Collections.shuffle(this)
        } while (this == original)
    }
}
