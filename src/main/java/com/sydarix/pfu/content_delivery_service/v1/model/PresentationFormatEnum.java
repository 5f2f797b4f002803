/*
 * Maps presentation format names to the exact strings used in JSON, in both directions.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Presentation Format
 */
public enum PresentationFormatEnum {
    HERO("HERO"),
    MULTI("MULTI"),
    /**
     * Identifiers cannot start with a digit, hence the underscore, while the JSON value stays
     * "1x1".
     */
    _1X1("1x1"),
    _2X3("2x3"),
    _4X3("4x3"),
    _16X9("16x9");

    private String value;

    PresentationFormatEnum (String v) {
        value = v;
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
    public static PresentationFormatEnum fromValue(String v) {
        for (PresentationFormatEnum b : PresentationFormatEnum.values()) {
            if (b.value.equals(v)) {
                return b;
            }
        }
        return null;
    }
}
