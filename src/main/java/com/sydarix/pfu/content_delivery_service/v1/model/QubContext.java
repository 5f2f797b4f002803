/*
 * Enumerates the three context kinds and converts them to and from their JSON strings.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Context type eg. INFO, TELE, RADIO
 */
public enum QubContext {
    INFO("INFO"),
    TELE("TELE"),
    RADIO("RADIO");

    private String value;

    QubContext (String v) {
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
    public static QubContext fromValue(String v) {
        for (QubContext b : QubContext.values()) {
            if (b.value.equals(v)) {
                return b;
            }
        }
        return null;
    }
}
