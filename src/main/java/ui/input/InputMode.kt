/*
 * Wraps an int input mode; 1 prints Touch, 2 Keyboard and any other value Error.
 */
package ui.input

@JvmInline
value class InputMode(val value: Int) {
    companion object {
        val touch = InputMode(1)

        val keyboard = InputMode(2)
    }

    override fun toString(): String {
        return when (this) {
            touch -> "Touch"
            keyboard -> "Keyboard"
            else -> "Error"
        }
    }
}
