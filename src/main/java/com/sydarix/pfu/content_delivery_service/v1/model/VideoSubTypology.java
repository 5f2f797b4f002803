/*
 * Closed set of video sub-types whose JSON form is each constant's stored string, which matches
 * its name in every case.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum VideoSubTypology
{
  PLAIN("PLAIN"),
  EPISODE("EPISODE"),
  TRAILER("TRAILER"),
  CLIP("CLIP"),
  EXCLUSIVE("EXCLUSIVE"),
  WEB_SERIES("WEB_SERIES"),
  CAPSULE("CAPSULE"),
  EXCLUSIVITY("EXCLUSIVITY"),
  MOVIE("MOVIE"),
  PERFORMANCE("PERFORMANCE"),
  DOCUMENTARY("DOCUMENTARY"),
  PREVIEW("PREVIEW"),
  EDITORIAL("EDITORIAL"),
  INTERVIEW("INTERVIEW"),
  SEGMENT("SEGMENT");

  private String value;

  VideoSubTypology(String value)
  {
    this.value = value;
  }

  @Override
  public String toString()
  {
    return String.valueOf(value);
  }

  /**
   * Jackson maps incoming text by a linear, case-sensitive scan. "CLIP" yields CLIP, while "clip",
   * unknown text or null yields null instead of an error.
   */
  @JsonCreator
  public static VideoSubTypology fromValue(String text)
  {
    for ( VideoSubTypology b : VideoSubTypology.values() )
    {
      if ( String.valueOf(b.value).equals(text) )
      {
        return b;
      }
    }
    return null;
  }

  @JsonValue
  public String getValue()
  {
    return value;
  }
}
