/*
 * The kinds of audio show, each sent on the wire as its own constant name. Jackson writes getValue
 * and reads through fromValue.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AudioShowSubTypology {

    RADIO("RADIO"),
    PODCAST("PODCAST"),
    VIRTUAL_RADIO("VIRTUAL_RADIO");

    private String  value;

    AudioShowSubTypology(String v) {
        this.value = v;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    /**
     * Matches the wire string exactly and case-sensitively; an unknown or null input returns null
     * rather than throwing.
     */
    @JsonCreator
    public static AudioShowSubTypology fromValue(String v) {
        for (AudioShowSubTypology b: AudioShowSubTypology.values()) {
            // b.value is never null, so a null v fails every equals and falls through to null.
            // "radio" also misses, because the match is case-sensitive.
            if (b.value.equals(v)) {
                return b;
            }
        }
        return null;
    }

}
