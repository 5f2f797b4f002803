/*
 * Checks that shuffleUntilChanged returns on a list whose order cannot change, such as three equal
 * items, and leaves it as is, while a two-item list must come back swapped; the timeout fails a
 * loop that never ends.
 */
package app.json2

import org.junit.Assert.assertEquals
import org.junit.Test

class ListShuffleTest {
    @Test(timeout = 5000)
    fun aListWhoseOrderCannotChangeIsLeftAsItIs() {
        val same = mutableListOf("a", "a", "a")
        same.shuffleUntilChanged()
        assertEquals(listOf("a", "a", "a"), same)

        val two = mutableListOf("a", "b")
        two.shuffleUntilChanged()
        assertEquals(listOf("b", "a"), two)
    }
}
