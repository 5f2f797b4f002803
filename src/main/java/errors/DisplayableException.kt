package errors

/**
 * A failure whose message is meant for the viewer: a screen shows it as an error toast.
 */
open class DisplayableException(message: String? = null) : Exception(message)
