package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Typology
 */

public enum Typology {

	/** Audio */
	AUDIO("AUDIO"),
	/** Audio show */
	AUDIO_SHOW("AUDIO_SHOW"),
	/** Book variant */
	BOOK_VARIANT("BOOK_VARIANT"),
	/** Channel */
	CHANNEL("CHANNEL"),
	/** Custom page */
	CUSTOM_PAGE("CUSTOM_PAGE"),
	/** Feed */
	FEED("FEED"),
	/** Menu */
	MENU("MENU"),
	/** Story */
	STORY("STORY"),
	/** Video */
	VIDEO("VIDEO"),
	/** Video show */
	VIDEO_SHOW("VIDEO_SHOW"),
	/** Video stream */
	VIDEO_STREAM("VIDEO_STREAM"),
	;
	
	private String value;

	/**
	 * Constructor 
	 * @param value value 
	 */
	Typology(String value) {
		this.value = value;
	}

	/**
	 * Serializes the constant as its value string, which fromValue reads back.
	 */
	@JsonValue
	public String getValue() {
		return value;
	}
	@Override
	public String toString() {
		return String.valueOf(value);
	}

	@JsonCreator
	public static Typology fromValue(String text) {
		for (Typology b : Typology.values()) {
			if (String.valueOf(b.value).equals(text)) {
				return b;
			}
		}
		// Null or unrecognized text returns null rather than failing deserialization.
		return null;
	}
}
