/*
 * Lists the tenants as enum constants, each carrying the string Jackson writes for it and reads
 * back through fromValue.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Tenant
 */

public enum Tenant {

	JDM("JDM"),
	JDQ("JDQ"),
	QUB("QUB"),
	TVAN("TVAN"),
	TVAPLUS("TVAPLUS"),
	TVAS("TVAS");


	private String value;

	/**
	 * Constructor 
	 * @param value value 
	 */
	Tenant(String value) {
		this.value = value;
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
	public static Tenant fromValue(String text) {
		for (Tenant b : Tenant.values()) {
			// The match is case-sensitive, so "qub" finds nothing, and an unmatched or null text
			// ends in the null return below.
			if (String.valueOf(b.value).equals(text)) {
				return b;
			}
		}
		return null;
	}
}
