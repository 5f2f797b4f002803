/*
 * Keeps the mode in Compose snapshot state so readers see changes; getInputMode unwraps it to the
 * raw int.
 */
package ui.input

import androidx.compose.runtime.mutableStateOf

internal class InputModeState(startingInputMode: InputMode, private val onRequestInputModeChange: (InputMode) -> Boolean) : InputModeManager {

    private val inputMode = mutableStateOf(startingInputMode)

    override fun getInputMode(): Int {
        return inputMode.value.value
    }

    fun setInputMode(value: Int) {
        inputMode.value = InputMode(value)
    }
}
