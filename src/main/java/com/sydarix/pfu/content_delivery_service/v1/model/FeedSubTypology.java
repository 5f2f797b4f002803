/*
 * Lists the kinds of feed, and each constant is read from and written to JSON as a string equal to
 * its own name.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FeedSubTypology {
  SOURCE("SOURCE"),
  PRIMARY_CATEGORY("PRIMARY_CATEGORY"),
  SECONDARY_CATEGORY("SECONDARY_CATEGORY"),
  PERSONALIZED("PERSONALIZED"),
  STANDARD("STANDARD"),
  REGIONALIZED("REGIONALIZED");

  private String value;

  FeedSubTypology(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Jackson writes this string, so the output is always something fromValue accepts.
   */
  @JsonValue
  public String getValue() {
    return value;
  }

  @JsonCreator
  public static FeedSubTypology fromValue(String text) {
    // The scan is an exact, case-sensitive match, so "source" or null returns null rather than
    // throwing.
    for (FeedSubTypology b : FeedSubTypology.values()) {
      if (b.value.equals(text)) {
        return b;
      }
    }
    return null;
  }
}
