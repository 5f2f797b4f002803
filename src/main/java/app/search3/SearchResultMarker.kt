/*
 * Declares a covariant marker interface with no members.
 */
package app.search3

interface SearchResultMarker<out T>
