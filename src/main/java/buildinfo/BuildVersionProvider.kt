/*
 * Supplies the build's version as a string to any code that asks for it.
 */
package buildinfo

interface BuildVersionProvider {
    fun getVersion(): String
}
