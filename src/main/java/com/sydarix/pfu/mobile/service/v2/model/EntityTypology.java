/*
 * Lists the entity typologies as constants whose wire strings equal their own names. Jackson
 * writes a constant with getValue and turns incoming text back into a constant with fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum EntityTypology {

  AUDIO ("AUDIO"),

  AUDIO_SEASON ("AUDIO_SEASON"),

  AUDIO_STREAM ("AUDIO_STREAM"),

  AUDIO_SHOW ("AUDIO_SHOW"),

  AUDIO_SHOW_RADIO_SCHEDULE ("AUDIO_SHOW_RADIO_SCHEDULE"),

  BOOK_VARIANT ("BOOK_VARIANT"),

  RADIO_BLOCK ("RADIO_BLOCK"),

  CHANNEL ("CHANNEL"),

  LINK ("LINK"),

  EXTERNAL_LINK ("EXTERNAL_LINK"),

  PAGE ("PAGE"),

  POSTER ("POSTER"),

  STORY ("STORY"),

  VIDEO ("VIDEO"),

  VIDEO_SEASON ("VIDEO_SEASON"),

  VIDEO_SHOW ("VIDEO_SHOW"),

  VIDEO_PARENT ("VIDEO_PARENT"),

  VIDEO_STREAM ("VIDEO_STREAM"),

  CAROUSEL ("CAROUSEL"),

  FEED ("FEED"),
  
  CUSTOM_PAGE ("CUSTOM_PAGE"),
  
  CONTEST ("CONTEST");

  private String value;

  private EntityTypology(String v) {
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
  public static EntityTypology fromValue(String v) {
    for (EntityTypology b : EntityTypology.values()) {
      // Scans every constant for an exact, case-sensitive match, so "audio" finds nothing. An
      // unknown or null value falls through to return null instead of throwing.
      if (String.valueOf(b.value).equals(v)) {
        return b;
      }
    }
    return null;
  }
}
