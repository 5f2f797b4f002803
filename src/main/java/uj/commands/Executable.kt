/*
 * Declares a single-method functional interface whose execution returns a string.
 */
package uj.commands

fun interface Executable {
    fun execute(): String
}
