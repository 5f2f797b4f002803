/*
 * Fixed set of owner codes, each holding a string that Jackson writes through getValue and reads
 * back through fromValue.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Owner {
    INFO("INFO"),
    LIVRE("LIVRE"),
    RADIO("RADIO"),
    TVA("TVA"),
    VRAI("VRAI"),
    JDM("JDM"),
    JDQ("JDQ"),
    TVAN("TVAN"),
    TVAPLUS("TVAPLUS"),
    TVAS("TVAS");
	private String value;

	Owner(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}

	@JsonValue
	public String getValue() {
		return value;
	}

	@JsonCreator
	public static Owner fromValue(String text) {
		for (Owner b : Owner.values()) {
			if (b.value.equals(text)) {
				return b;
			}
		}
		// Text that matches no code, including null, yields null rather than an exception.
		return null;
	}
}
