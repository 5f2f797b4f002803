/*
 * Maps each constant to the identical string used in JSON, written out through getValue and read
 * back through fromValue.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum StorySubTypology {

        COLUMN("COLUMN"),
        HUBLO("HUBLO"),
        IMMERSIVE_STORY("IMMERSIVE_STORY"),
        STORY("STORY");

    private String value;

    StorySubTypology(String v) {
        value = v;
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
     * Scans the constants in declaration order with an exact, case-sensitive match, so an unknown
     * string or null returns null instead of throwing.
     */
    @JsonCreator
    public static StorySubTypology fromValue(String v) {
        for (StorySubTypology b : StorySubTypology.values()) {
            if (b.value.equals(v)) {
                return b;
            }
        }
        return null;
    }
}
