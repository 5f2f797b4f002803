/*
 * Logging contract with five levels; error and warning calls take a Throwable, while the others
 * take a message plus vararg arguments.
 */
package logging

interface Logger2 {

    fun logError(t: Throwable)

    fun logErrorWithMessage(t: Throwable, message: String, vararg args: Any?)

    fun logWarning(t: Throwable)

    fun logInfo(message: String, vararg args: Any?)

    fun logDebug(message: String, vararg args: Any?)

    fun logVerbose(message: String, vararg args: Any?)

}
