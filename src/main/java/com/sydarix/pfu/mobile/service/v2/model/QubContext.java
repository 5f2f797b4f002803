/*
 * Holds the INFO, TELE and RADIO contexts and converts them to and from JSON strings, which equal
 * the constant names.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum QubContext {
	INFO("INFO"),
	TELE("TELE"),
	RADIO("RADIO");
	
	private String value;
	
	
	QubContext(final String value) {
		this.value = value;
	}
	
	/**
	 * Returns null for null or unmatched text, such as "Radio", because the comparison is
	 * case-sensitive.
	 */
	@JsonCreator
	public static QubContext fromValue(final String text) {
		for( QubContext value : QubContext.values() ) {
			if( value.value.equals(text) ) {
				return value;
			}
		}
		return null;
	}
	
	@Override
	public String toString() {
		return String.valueOf(this.value);
	}
	
	@JsonValue
	public String getValue() {
		return this.value;
	}
}
