/*
 * Fixes the feed container sub-types, each tied to a wire string equal to its constant name, which
 * Jackson writes through getValue and reads through fromValue.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public 

enum FeedContainerEntitySubType {

	  PERSONALIZED_FEED("PERSONALIZED_FEED")
	, SOURCE_FEED("SOURCE_FEED")
	, SUBJECT_PRIMARY_FEED("SUBJECT_PRIMARY_FEED")
	, SUBJECT_SECONDARY_FEED("SUBJECT_SECONDARY_FEED")
	, REGIONALIZED_FEED("REGIONALIZED_FEED")

	;

	private String value;

	private FeedContainerEntitySubType(String value) {
		this.value=value;
	}

	/**
	 * Makes a linear, case-sensitive match on the wire string; unknown or null text returns null
	 * instead of throwing.
	 */
	@JsonCreator
	public static FeedContainerEntitySubType fromValue(String text) {

		for (FeedContainerEntitySubType enumItem : FeedContainerEntitySubType.values()) {

			if (enumItem.value.equals(text)) {
				return enumItem;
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
