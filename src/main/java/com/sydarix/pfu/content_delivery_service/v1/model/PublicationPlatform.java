/*
 * Lists the platforms content can be published to, each written to JSON as its own name and read
 * back through fromValue.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * name of the Platform like WEB,ANDROID,IOS
 */
public enum PublicationPlatform {
    WEB("WEB"),
    IOS("IOS"),
    ANDROID("ANDROID"),
    TV_OS("TV_OS"),
    ANDROID_TV("ANDROID_TV"),
    ROKU("ROKU");

    private String value;

    PublicationPlatform (String v) {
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
    public static PublicationPlatform fromValue(String v) {
        for (PublicationPlatform b : PublicationPlatform.values()) {
            if (b.value.equals(v)) {
                return b;
            }
        }
        return null;
    }
}
