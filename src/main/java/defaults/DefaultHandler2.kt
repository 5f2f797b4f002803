/*
 * Open base class implementing Handler2 that adds no members of its own.
 */
package defaults

open class DefaultHandler2 : Handler2
