/*
 * The image format variants, each serialized to JSON as its own constant string and read back
 * through an exact-match lookup.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum SourceImageFormat{
  
  INVERSE("INVERSE"),
  
  COLOR("COLOR"),
  
  CIRCLE("CIRCLE"),
  
  WHITE("WHITE"),
  
  BLACK("BLACK");

  private String value;

  SourceImageFormat(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * The match is case-sensitive and exact, so "COLOR" returns COLOR while "color", an unknown text
   * or null returns null instead of throwing.
   */
  @JsonCreator
  public static SourceImageFormat fromValue(String text) {
    for (SourceImageFormat b : SourceImageFormat.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }

  @JsonValue
  public String getValue() {
    return value;
  }
}
