/*
 * Lists seven audio sub-typologies, podcast and radio kinds. Jackson writes each one as its string
 * value through getValue and reads it back through fromValue, which returns null for null or
 * unknown text instead of throwing.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AudioSubTypology {
    PODCAST_BONUS(String.valueOf("PODCAST_BONUS")),
    PODCAST_EPISODE(String.valueOf("PODCAST_EPISODE")),
    PODCAST_TRAILER(String.valueOf("PODCAST_TRAILER")),
    RADIO_BONUS(String.valueOf("RADIO_BONUS")),
    RADIO_SEGMENT(String.valueOf("RADIO_SEGMENT")),
    RADIO_TRAILER(String.valueOf("RADIO_TRAILER")),
    RADIO_UNCUT(String.valueOf("RADIO_UNCUT"));

    private String value;

    AudioSubTypology(String value) {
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
    public static AudioSubTypology fromValue(String text) {
        for (AudioSubTypology b : AudioSubTypology.values()) {
            // The match is exact and case-sensitive, so "RADIO_UNCUT" returns RADIO_UNCUT while
            // "radio_uncut" falls through to null.
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
