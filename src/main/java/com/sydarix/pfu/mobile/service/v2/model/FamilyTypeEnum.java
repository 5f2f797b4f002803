/*
 * Maps each family code to an enum constant whose JSON form is its string value, converting both
 * ways through fromValue and getValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FamilyTypeEnum {

    INFO("INFO"),
    LIVRE("LIVRE"),
    RADIO("RADIO"),
    TELE("TELE"),
    UNIVERSEL("UNIVERSEL"),
    VIDEO("VIDEO"),
    VRAI("VRAI"),
    JDQ("JDQ"),
    JDM("JDM"),
    TVAN("TVAN"),
    TVAPLUS("TVAPLUS"),
    TVAS("TVAS");

    private String value;

    FamilyTypeEnum(String value) {
        this.value = value;
    }

    /**
     * Scans the constants linearly with case-sensitive equals, so "TELE" returns TELE, while
     * "tele", an unknown code or null return null instead of throwing.
     */
    @JsonCreator
    public static FamilyTypeEnum fromValue(String value) {
        for (FamilyTypeEnum b : FamilyTypeEnum.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @JsonValue
    public String getValue() {
        return value;
    }
}
