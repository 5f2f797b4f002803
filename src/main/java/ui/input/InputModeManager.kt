package ui.input

/** Gives the current input mode (the value of an [InputMode]: touch or keyboard). */
interface InputModeManager {
    fun getInputMode(): Int
}
