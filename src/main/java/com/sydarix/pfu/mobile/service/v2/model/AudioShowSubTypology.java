/*
 * Lists three show sub-typologies. Jackson writes each one as its string value through getValue
 * and reads it back through fromValue, which returns null instead of throwing when the text is
 * null or matches no constant.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AudioShowSubTypology {
    RADIO(String.valueOf("RADIO")),
    PODCAST(String.valueOf("PODCAST")),
    VIRTUAL_RADIO(String.valueOf("VIRTUAL_RADIO"));

    private String value;

    AudioShowSubTypology(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static AudioShowSubTypology fromValue(String text) {
        for (AudioShowSubTypology b : AudioShowSubTypology.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
