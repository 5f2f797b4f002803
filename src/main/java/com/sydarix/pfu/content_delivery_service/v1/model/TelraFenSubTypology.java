package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum TelraFenSubTypology {

    RADIO("RADIO"),
    PODCAST("PODCAST"),
    VIRTUAL_RADIO("VIRTUAL_RADIO");

    private String  value;

    TelraFenSubTypology(String v) {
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
    public static TelraFenSubTypology fromValue(String v) {
        for (TelraFenSubTypology b: TelraFenSubTypology.values()) {
            if (b.value.equals(v)) {
                return b;
            }
        }
        return null;
    }

}
