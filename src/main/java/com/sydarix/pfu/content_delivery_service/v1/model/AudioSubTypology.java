/*
 * Lists the allowed audio sub-type codes, each mapped to the identical string that Jackson writes
 * and reads for it.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AudioSubTypology {
    PODCAST_BONUS("PODCAST_BONUS"),
    PODCAST_EPISODE("PODCAST_EPISODE"),
    PODCAST_TRAILER("PODCAST_TRAILER"),
    RADIO_BONUS("RADIO_BONUS"),
    RADIO_SEGMENT("RADIO_SEGMENT"),
    RADIO_TRAILER("RADIO_TRAILER"),
    RADIO_UNCUT("RADIO_UNCUT"),
    UNKNOWN("UNKNOWN");

    private String value;

    AudioSubTypology(String value) {
        this.value = value;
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
     * Matches text case-sensitively against each value. Anything that does not match, such as null
     * or "podcast_episode", returns null rather than UNKNOWN.
     */
    @JsonCreator
    public static AudioSubTypology fromValue(String text) {
        for (AudioSubTypology b : AudioSubTypology.values()) {
            if (b.value.equals(text)) {
                return b;
            }
        }
        return null;
    }
}
