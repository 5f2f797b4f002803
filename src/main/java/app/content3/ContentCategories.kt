/*
 * Lists nine fixed content category codes in a set order and builds a new list on each call.
 */
package app.content3

object ContentCategories {
    fun categories(): List<String> =
        listOf(
            "RATTRAPAGE",
            "QUB_RADIO_DIRECT",
            "QUB_RADIO_BALADOS",
            "HORAIRE",
            "TVA_DIRECT",
            "EMISSIONS",
            "FILMS",
            "CALENDRIER_AVENT",
            "HORAIRE_RADIO",
        )
}
