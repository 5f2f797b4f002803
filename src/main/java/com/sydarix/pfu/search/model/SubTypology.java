package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Sub typology
 */

public enum SubTypology {

	/** Plain */
	PLAIN("PLAIN"),
	/** Episode */
	EPISODE("EPISODE"),
	/** Trailer */
	TRAILER("TRAILER"),
	/** Clip */
	CLIP("CLIP"),
	/** Exclusive */
	EXCLUSIVE("EXCLUSIVE"),
	/** Web series */
	WEB_SERIES("WEB_SERIES"),
	/** Capsule */
	CAPSULE("CAPSULE"),
	/** Exclusivity */
	EXCLUSIVITY("EXCLUSIVITY"),
	/** Movie */
	MOVIE("MOVIE"),
	/** Performance */
	PERFORMANCE("PERFORMANCE"),
	/** Documentary */
	DOCUMENTARY("DOCUMENTARY"),
	/** Preview */
	PREVIEW("PREVIEW"),
	/** Show */
	SHOW("SHOW"),
	/** Podcast bonus */
	PODCAST_BONUS("PODCAST_BONUS"),
	/**Podcast episode  */
	PODCAST_EPISODE("PODCAST_EPISODE"),
	/** Podcast trailer */
	PODCAST_TRAILER("PODCAST_TRAILER"),
	/** Radio bonus */
	RADIO_BONUS("RADIO_BONUS"),
	/** Radio segment */
	RADIO_SEGMENT("RADIO_SEGMENT"),
	/** Radio trailer */
	RADIO_TRAILER("RADIO_TRAILER"),
	/** Radio uncut */
	RADIO_UNCUT("RADIO_UNCUT"),
	/** Unknown */
	UNKNOWN("UNKNOWN"),
	
	/** Source */
	SOURCE("SOURCE"),
	/**
	 * Ends the constant list. Each value is the exact string read and written in JSON, so renaming
	 * one changes the wire format.
	 */
	;
	
	private String value;

	/**
	 * Constructor 
	 * @param value value 
	 */
	SubTypology(String value) {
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
	public static SubTypology fromValue(String text) {
		for (SubTypology b : SubTypology.values()) {
			// Exact, case-sensitive match, so null or differently cased text matches no constant.
			if (String.valueOf(b.value).equals(text)) {
				return b;
			}
		}
		// Unknown text deserializes to null instead of raising an error.
		return null;
	}
}
