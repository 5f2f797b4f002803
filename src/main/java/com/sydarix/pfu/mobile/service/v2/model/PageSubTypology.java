/*
 * Enumerates page sub-types, each carrying its JSON string. Jackson writes getValue() and reads
 * through fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PageSubTypology {
	CATCH_UP("CATCH_UP"),
	EVENT("EVENT"),
	HOME("HOME"),
	GENRE("GENRE"),
	SPECIAL("SPECIAL"),
	THEME("THEME");

	private String value;

	PageSubTypology(String v) {
		value = v;
	}

	@JsonCreator
	public static PageSubTypology fromValue(String v) {
        for (PageSubTypology b : PageSubTypology.values()) {
            if (b.value.equals(v)) {
                return b;
            }
        }
        // An unknown or null string returns null instead of throwing, and matching is exact and
        // case-sensitive.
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
