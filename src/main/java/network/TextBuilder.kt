/*
 * Contract for building a single String value on request.
 */
package network

interface TextBuilder {

    fun build(): String
}
