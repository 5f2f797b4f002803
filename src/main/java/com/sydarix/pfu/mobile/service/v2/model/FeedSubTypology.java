/*
 * Lists the kinds of feed subtypology and converts each to and from its JSON string through
 * getValue and fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FeedSubTypology {

    SOURCE("SOURCE"),
    PRIMARY_CATEGORY("PRIMARY_CATEGORY"),
    SECONDARY_CATEGORY("SECONDARY_CATEGORY"),
    PERSONALIZED("PERSONALIZED"),
    STANDARD("STANDARD"),
    REGIONALIZED("REGIONALIZED");

    private String value;

    FeedSubTypology(String value) {
        this.value = value;
    }

    /**
     * Returns the constant whose value equals the input exactly, so "REGIONALIZED" gives
     * REGIONALIZED, while any other string or null gives null.
     */
    @JsonCreator
    public static FeedSubTypology fromValue(String value) {
        for (FeedSubTypology b : FeedSubTypology.values()) {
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
