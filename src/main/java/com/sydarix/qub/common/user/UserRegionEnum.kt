/*
 * Seventeen regions, each with a numeric code and a display name.
 */
package com.sydarix.qub.common.user

enum class UserRegionEnum(
    val regionCode: Int,
    val regionName: String
) {
    /**
     * Codes run from 1 to 17 with no repeats but do not follow declaration order, so ordinal is
     * not regionCode; for example, MONTREAL has ordinal 13 but code 6.
     */
    ABITIBI(8, "Abitibi-Témiscamingue"),
    BAS_SAINT_LAURENT(1, "Bas-Saint-Laurent"),
    CAPITALE_NATIONALE(3, "Capitale-Nationale"),
    CENTRE_DU_QUEBEC(17, "Centre-du-Québec"),
    CHAUDIERE(12, "Chaudière-Appalaches"),
    COTE_NORD(9, "Côte-Nord"),
    ESTRIE(5, "Estrie"),
    GASPESIE(11, "Gaspésie–Îles-de-la-Madeleine"),
    LANAUDIERE(14, "Lanaudière"),
    LAURENTIDES(15, "Laurentides"),
    LAVAL(13, "Laval"),
    MAURICIE(4, "Mauricie"),
    MONTEREGIE(16, "Montérégie"),
    MONTREAL(6, "Montréal"),
    NORD_DU_QUEBEC(10, "Nord-du-Québec"),
    OUTAOUAIS(7, "Outaouais"),
    SAGUENAY(2, "Saguenay–Lac-Saint-Jean"),
}
