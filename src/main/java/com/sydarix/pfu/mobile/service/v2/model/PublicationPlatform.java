/*
 * Lists the publication platforms and converts them to and from JSON strings, which here equal the
 * constant names.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PublicationPlatform {
	WEB("WEB"),
	IOS("IOS"),
	ANDROID("ANDROID"),
	TV_OS("TV_OS"),
	ANDROID_TV("ANDROID_TV"),
	ROKU("ROKU");
	
	private String value;
	
	
	PublicationPlatform(final String value) {
		this.value = value;
	}
	
	/**
	 * Does a linear, case-sensitive scan. Unlike valueOf, "ios", an unknown string or null returns
	 * null instead of throwing.
	 */
	@JsonCreator
	public static PublicationPlatform fromValue(final String text) {
		for( PublicationPlatform value : PublicationPlatform.values() ) {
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
