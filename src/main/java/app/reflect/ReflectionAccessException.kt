/*
 * Wraps an IllegalAccessException as the cause of a general Exception.
 */
package app.reflect

class ReflectionAccessException(cause: IllegalAccessException) :
    Exception(cause)
