/*
 * Lists page types with their JSON strings, written through getValue() and read through fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PageTypeEnum {
	HOMEPAGE("HOMEPAGE"),
	SEARCH_SUGGESTIONS("SEARCH_SUGGESTIONS"),
	LATEST_VIDEOS("LATEST_VIDEOS");

	private String value;

	PageTypeEnum(String v) {
		value = v;
	}

	@JsonCreator
	public static PageTypeEnum fromValue(String v) {
        for (PageTypeEnum b : PageTypeEnum.values()) {
            if (b.value.equals(v)) {
                return b;
            }
        }
        // Unmatched or null input yields null rather than an exception, so an unknown type
        // deserializes as absent.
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
