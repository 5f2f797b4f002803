/*
 * Enumerates the three schema kinds, each mapped to the exact string that Jackson writes through
 * getValue and reads back through fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum EntitySchema {

  PRESENTATION ("PRESENTATION"),

  ENTITY ("ENTITY"),

  REFERENCE ("REFERENCE");

  private String value;

  private EntitySchema(String v) {
    value = v;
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
  public static EntitySchema fromValue(String v) {
    for (EntitySchema b : EntitySchema.values()) {
      if (String.valueOf(b.value).equals(v)) {
        return b;
      }
    }
    // Unmatched text, including null or a different letter case, yields null rather than an
    // exception.
    return null;
  }
}
