/*
 * Maps four video-parent sub-typologies to the strings Jackson writes through getValue() and reads
 * back through fromValue().
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum VideoParentSubTypology {
    SHOW("VIDEO_PARENT_SHOW"),
    DOCUMENTARY("VIDEO_PARENT_DOCUMENTARY"),
    MOVIE("VIDEO_PARENT_MOVIE"),
    PERFORMANCE("VIDEO_PARENT_PERFORMANCE");

    private String value;

    private VideoParentSubTypology(String value) {
        this.value = value;
    }

    /**
     * Prints the wire string, not the constant name.
     */
    public String toString() {
        return String.valueOf(this.value);
    }

    @JsonValue
    public String getValue() {
        return this.value;
    }

    /**
     * Scans the constants for an exact, case-sensitive match. "VIDEO_PARENT_MOVIE" yields MOVIE,
     * while "MOVIE" or null yields null.
     */
    @JsonCreator
    public static VideoParentSubTypology fromValue(String text) {
        VideoParentSubTypology[] items = values();
        int length = items.length;

        for(int index = 0; index < length; ++index) {
            VideoParentSubTypology item = items[index];
            if (item.value.equals(text)) {
                return item;
            }
        }

        return null;
    }
}
