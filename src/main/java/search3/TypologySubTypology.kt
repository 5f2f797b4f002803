/*
 * Pairs a typology with an optional subtypology, which is null by default.
 */
package search3

data class TypologySubTypology(
    val typology: String,
    val subTypology: String? = null,
)
