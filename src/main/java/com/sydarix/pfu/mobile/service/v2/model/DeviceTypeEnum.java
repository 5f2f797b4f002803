/*
 * Device kinds sent over JSON as plain strings: getValue writes each constant's string and
 * fromValue reads it back.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum DeviceTypeEnum {
  MOBILE("MOBILE"),

  TV("TV"),

  CAR("CAR");

  private String value;

  DeviceTypeEnum(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Exact, case-sensitive match; any other text, including null or "tv", returns null instead of
   * throwing.
   */
  @JsonCreator
  public static DeviceTypeEnum fromValue(String text) {
    for (DeviceTypeEnum b : DeviceTypeEnum.values()) {
      if (b.value.equals(text)) {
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
