/*
 * Lists the tenant codes as constants whose JSON form is the same string, written by getValue and
 * read back by fromValue.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Tenant {

        QUB("QUB"),
        JDM("JDM"),
        JDQ("JDQ"),
        TVAN("TVAN"),
        TVAPLUS("TVAPLUS"),
        TVAS("TVAS");

    private String value;

    Tenant(String v) {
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
     * Matching is exact and case-sensitive, so "qub" or null returns null rather than failing.
     */
    @JsonCreator
    public static Tenant fromValue(String v) {
        for (Tenant b : Tenant.values()) {
            if (b.value.equals(v)) {
                return b;
            }
        }
        return null;
    }
}
