/*
 * Lists the content families, each with a value string; most values equal the name, but
 * TVANOUVELLES and TVASPORTS use TVAN and TVAS. Each family maps to a section filter, and LIVRE
 * alone is barred from the library.
 */
package com.sydarix.qub.common.media.dto.library

import com.sydarix.qub.common.media.dto.SectionFilterEnum

enum class FamilyTypeEnum(val value: String) {
    TELE("TELE"),
    RADIO("RADIO"),
    MUSIQUE("MUSIQUE"),
    UNIVERSEL("UNIVERSEL"),
    INFO("INFO"),
    VRAI("VRAI"),
    VIDEO("VIDEO"),
    TVANOUVELLES("TVAN"),
    TVAPLUS("TVAPLUS"),
    TVASPORTS("TVAS"),
    LIVRE("LIVRE"),
    JDM("JDM"),
    JDQ("JDQ"),
    EMISSIONS("EMISSIONS"),
    FILMS("FILMS"),
    SPORTS("SPORTS"),
    HORAIRE("HORAIRE"),
    UNKNOWN("UNKNOWN");


    /**
     * Only INFO, VIDEO, RADIO and LIVRE get their own filter, with LIVRE becoming BOOK; every
     * other family, UNKNOWN included, falls to ALL.
     */
    fun toSectionFilterEnum(): SectionFilterEnum {
        return when (this) {
            INFO -> SectionFilterEnum.INFO
            VIDEO -> SectionFilterEnum.VIDEO
            RADIO -> SectionFilterEnum.RADIO
            LIVRE -> SectionFilterEnum.BOOK
            else -> SectionFilterEnum.ALL
        }
    }


    /**
     * returns whether content in the "library" section can be accessed.
     *
     * @return True unless the family type is [LIVRE].
     */
    fun canAccessLibrary(): Boolean = this != LIVRE
}
