/*
 * Converts presentation format strings to constants and back for JSON, and toString yields the
 * same string. Ratio constants have names like _16X9, while their wire strings are like "16x9".
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PresentationFormatEnum {
	
	HERO("HERO"),
	
	MULTI("MULTI"),
	
	_1X1("1x1"),
	
	_2X3("2x3"),
	
	_4X3("4x3"),
	
	_16X9("16x9");
	
	private String value;
	
	
	PresentationFormatEnum(final String value) {
		this.value = value;
	}
	
	/**
	 * Does an exact, case-sensitive scan: "16x9" gives _16X9, but "16X9" or null gives null, which
	 * Jackson stores as a null field instead of an error.
	 */
	@JsonCreator
	public static PresentationFormatEnum fromValue(final String text) {
		for( PresentationFormatEnum value : PresentationFormatEnum.values() ) {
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
